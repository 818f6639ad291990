/*
 * Read-only view of an HTTP response's body, its two sizes and its result code.
 */
package app.holder2;

import java.io.IOException;

public interface HttpResponse {

    int getResponseSize();

    String getBody() throws IOException;

    int getRequestSize();

    int getResultCode();
}
