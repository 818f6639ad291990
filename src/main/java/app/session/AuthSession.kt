package app.session

import app.authcore.AuthAgent
import app.authcore.AuthToken

/** A QQ sign-in session of the stand-in: its token and its agent. */
class AuthSession(@JvmField val token: AuthToken = AuthToken(), @JvmField val agent: AuthAgent = AuthAgent())
