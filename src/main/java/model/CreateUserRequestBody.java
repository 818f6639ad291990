package model;

/** The request body of an account creation, kept with the request it belongs to. */
public final class CreateUserRequestBody {
}
