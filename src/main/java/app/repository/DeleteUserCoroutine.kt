/*
 * Deletes the signed-in Firebase user; with no current user, the call does nothing.
 */
package app.repository

import kotlinx.coroutines.tasks.await

class DeleteUserCoroutine(
    private val useCase: RegistrationUseCase,
) {

    suspend operator fun invoke() {
        useCase.firebaseAuth
            .currentUser
            ?.delete()
            ?.await()
    }
}
