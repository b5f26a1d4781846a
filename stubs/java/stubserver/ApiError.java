/*
 * Stand-in for the app's backend server: the error a handler throws to answer with a non-success
 * envelope {"code":<code>,"message":<message>} (no data).
 */
package stubserver;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
