/*
 * Creates a Firebase Auth account from the stored email and password, suspending until the task
 * finishes and returning its AuthResult.
 */
package app.repository

import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.tasks.await

class CreateUserCoroutine(
    private val useCase: RegistrationUseCase,
    private val email: String,
    private val password: String
) {

    suspend operator fun invoke(): AuthResult {
        return useCase.firebaseAuth
            .createUserWithEmailAndPassword(email, password)
            .await()
    }
}
