/*
 * Sealed result type for one backend call. T is covariant and every error kind is an
 * ApiResponse<Nothing>, so any error can be returned where an ApiResponse of some body type is
 * expected. None of the kinds are data classes, so equality is identity, and each one overrides
 * toString to print its fields.
 */
package app.network.convert

/**
 * Outcome of one backend call as a value: a success with its status code and body, or one of the
 * error kinds. The extension mappers in `app.ext.common` (mapResponse, mapRawResponse,
 * toBackendError, mapHttpException) build the success, client, server, network and unknown
 * kinds, and every response handler reads those: a 404 is [ClientError.NotFound], a 409 (whose
 * body holds the current state) [ClientError.Conflict], a rejected request [ClientError.BadRequest],
 * any other 4xx [ClientError.Other]. [Error], [Failure] and [FailureResponse] are the kinds that
 * some handlers still test and that nothing makes.
 */
sealed class ApiResponse<out T> {

    /** A 2xx response; [code] is the status, [body] the parsed body. */
    class SuccessResponse<out T>(@JvmField val code: Int, @JvmField val body: T) : ApiResponse<T>() {
        fun getCode(): Int = code
        fun getBody(): T = body
        override fun toString(): String = "SuccessResponse(code=$code, body=$body)"
    }

    /** A 4xx response; [body] is the error body as text, when the server sent one. */
    sealed class ClientError(@JvmField val code: Int, @JvmField val body: String?) : ApiResponse<Nothing>() {
        /**
         * Each subclass fixes its own status code, so BadRequest always reports 400 whatever the
         * server sent; only Other carries the code it is given.
         */
        class BadRequest(body: String?) : ClientError(400, body) {
            override fun toString(): String = "BadRequest(body=$body)"
        }

        /**
         * A single instance with no body, so it can be tested with is or with ==.
         */
        object Unauthorized : ClientError(401, null) {
            override fun toString(): String = "Unauthorized"
        }

        class Forbidden(body: String?) : ClientError(403, body) {
            override fun toString(): String = "Forbidden(body=$body)"
        }

        /**
         * Two NotFound("x") values are not equal, because equals is not overridden; test these
         * kinds with is, not ==.
         */
        class NotFound(body: String?) : ClientError(404, body) {
            override fun toString(): String = "NotFound(body=$body)"
        }

        class Conflict(body: String?) : ClientError(409, body) {
            override fun toString(): String = "Conflict(body=$body)"
        }

        class Gone(body: String?) : ClientError(410, body) {
            override fun toString(): String = "Gone(body=$body)"
        }

        /**
         * The code is taken as passed; nothing here checks that it lies in the 4xx range.
         */
        class Other(code: Int, body: String?) : ClientError(code, body) {
            override fun toString(): String = "Other(code=$code, body=$body)"
        }
    }

    /** A 5xx response. */
    class ServerErrorResponse(@JvmField val code: Int) : ApiResponse<Nothing>() {
        fun getCode(): Int = code
        override fun toString(): String = "ServerErrorResponse(code=$code)"
    }

    /** The server could not be reached (no route, refused, timed out, TLS failure...). */
    class NetworkError(@JvmField val error: Throwable) : ApiResponse<Nothing>() {
        override fun toString(): String = "NetworkError(error=$error)"
    }

    /** Any other failure; [message] is the throwable's message. */
    class UnknownError(@JvmField val message: String?, @JvmField val error: Throwable) : ApiResponse<Nothing>() {
        override fun toString(): String = "UnknownError(message=$message, error=$error)"
    }

    /**
     * An error that carries the raw error body [error], by where it came from. The mappers make
     * none of these: a 4xx is a [ClientError], a 5xx a [ServerErrorResponse] and an unreachable
     * server a [NetworkError], none of which keeps a body under this name.
     */
    sealed class Error(@JvmField val error: String) : ApiResponse<Nothing>() {
        class Server(error: String) : Error(error)
        class Network(error: String) : Error(error)

        /**
         * Prints the subclass name with the body, for example Server(error=timeout).
         */
        override fun toString(): String = "${javaClass.simpleName}(error=$error)"
    }

    /** A body that could not be parsed; the mappers make none (a parse failure is an [UnknownError]). */
    sealed class Failure : ApiResponse<Nothing>() {
        class ParseFailureResponse(@JvmField val error: Throwable) : Failure()

        /**
         * Prints only the class name, so a logged ParseFailureResponse shows no cause.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /** A body that could not be parsed; the mappers make none (a parse failure is an [UnknownError]). */
    sealed class FailureResponse : ApiResponse<Nothing>() {
        class ParseFailure(@JvmField val error: Throwable) : FailureResponse()

        /**
         * As in Failure, only ParseFailure is printed, without its error.
         */
        override fun toString(): String = javaClass.simpleName
    }
}
