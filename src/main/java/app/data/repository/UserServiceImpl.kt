/*
 * Implements UserService over UserApi and keeps no state, so each call reaches the API.
 */
package app.data.repository

import campaign.api.UserApi
import app.data.dto.NewUserRequest

class UserServiceImpl(
    private val userApi: UserApi
) : UserService {

    /**
     * No id is passed; UserApi decides which user fetchCurrentUser returns.
     */
    override suspend fun getUser() =
        userApi.fetchCurrentUser()

    /**
     * Both methods forward to UserApi; return types are inferred from those calls.
     */
    override suspend fun createUser(userRequest: NewUserRequest) =
        userApi.createUser(userRequest)

}
