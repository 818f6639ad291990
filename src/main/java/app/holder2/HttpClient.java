/*
 * Client contract for GET, POST and file-upload requests that each return an HttpResponse, plus a
 * callback reporting upload progress in bytes.
 */
package app.holder2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public interface HttpClient {

    HttpResponse executeGet(String url, Map headers) throws IOException;

    HttpResponse executePost(HashMap urlParams, HashMap headers, String url) throws IOException;

    HttpResponse postFile(String url, String filePath) throws IOException;

    void onProgress(long uploadedBytes, long totalBytes);
}
