package app.network.convert

/**
 * Outcome of one backend call as a value: a success with its status code and body, or one of the
 * error kinds. The extension mappers in `app.ext.common` (mapResponse, mapRawResponse,
 * toBackendError, mapHttpException) build the success, client, server, network and unknown
 * kinds. The [Error], [Failure], [FailureResponse] and validation kinds are the other shapes the
 * response handlers test for: an error with its raw error body ([Error]), a failed response with
 * or without a body ([Failure], [FailureResponse]), and a rejected request ([ValidationResponse],
 * [ValidationFailureResponse]).
 */
sealed class ApiResponse<out T> {

    /** A 2xx response; [code] is the status, [body] the parsed body. */
    class SuccessResponse<out T>(@JvmField val code: Int, @JvmField val body: T) : ApiResponse<T>() {
        fun getCode(): Int = code
        fun getBody(): T = body
        override fun toString(): String = "SuccessResponse(code=$code, body=$body)"
    }

    /** A 4xx response; [body] is the error body as text, when the server sent one. */
    sealed class ClientError(@JvmField val code: Int) : ApiResponse<Nothing>() {
        class BadRequest(@JvmField val body: String?) : ClientError(400) {
            override fun toString(): String = "BadRequest(body=$body)"
        }

        object Unauthorized : ClientError(401) {
            override fun toString(): String = "Unauthorized"
        }

        class Forbidden(@JvmField val body: String?) : ClientError(403) {
            override fun toString(): String = "Forbidden(body=$body)"
        }

        class NotFound(@JvmField val body: String?) : ClientError(404) {
            override fun toString(): String = "NotFound(body=$body)"
        }

        class Conflict(@JvmField val body: String?) : ClientError(409) {
            override fun toString(): String = "Conflict(body=$body)"
        }

        class Gone(@JvmField val body: String?) : ClientError(410) {
            override fun toString(): String = "Gone(body=$body)"
        }

        class Other(code: Int, @JvmField val body: String?) : ClientError(code) {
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

    /** An error that carries the raw error body [error], by where it came from. */
    sealed class Error(@JvmField val error: String) : ApiResponse<Nothing>() {
        class Client(error: String) : Error(error)
        class Server(error: String) : Error(error)
        class Network(error: String) : Error(error)

        override fun toString(): String = "${javaClass.simpleName}(error=$error)"
    }

    /** A failed response, by what its body held. */
    sealed class Failure : ApiResponse<Nothing>() {
        class EmptyErrorResponse(@JvmField val body: String?) : Failure()
        class BodyErrorResponse(@JvmField val body: String) : Failure()
        class RawErrorResponse(@JvmField val body: String) : Failure()
        class ParseFailureResponse(@JvmField val error: Throwable) : Failure()
        class UnknownFailureResponse(@JvmField val error: Throwable) : Failure()

        override fun toString(): String = javaClass.simpleName
    }

    /** A failed response, by what its body held. */
    sealed class FailureResponse : ApiResponse<Nothing>() {
        object Empty : FailureResponse()
        class Raw(@JvmField val body: String) : FailureResponse() {
            fun getBody(): String = body
        }
        class ParseFailure(@JvmField val error: Throwable) : FailureResponse()
        class Unknown(@JvmField val error: Throwable) : FailureResponse()

        override fun toString(): String = javaClass.simpleName
    }

    /** The request was rejected as invalid; [body] is the server's explanation. */
    class ValidationResponse(@JvmField val body: String?) : ApiResponse<Nothing>()

    /** The request was rejected as invalid; [body] is the server's explanation. */
    class ValidationFailureResponse(@JvmField val body: String?) : ApiResponse<Nothing>()
}
