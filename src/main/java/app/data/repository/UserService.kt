/*
 * Reading the user, and creating a user from a NewUserRequest, both through suspending calls.
 */
package app.data.repository

import app.data.dto.NewUserRequest
import com.obsavo.commoncoolture.model.User

/**
 * createUser returns a User rather than only completing.
 */
interface UserService {

    suspend fun getUser(): User
    suspend fun createUser(userRequest: NewUserRequest): User

}
