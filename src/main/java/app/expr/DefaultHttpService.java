/*
 * Bundles several unrelated roles in one class, chosen by the constructor that sets kind. The
 * String constructor makes an HTTP client whose data is the User-Agent: executeGet sends a
 * form-encoded POST, executePost sends multipart/form-data with one file, and postFile sends a
 * GET, each buffering a 200 body into a FormulaParser response. onProgress replaces the timeouts
 * that configureConnection applies to every connection. The other constructors reuse data,
 * connectTimeout and readTimeout as a Fraction matrix, a byte grid, an XML-read state or a
 * 256-slot table. Each accessor casts data to its own type, so calling it on an instance built for
 * another role throws ClassCastException.
 */
package app.expr;

import app.dispatch.HashUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.pridetro.MatrixException;
import app.pridetro.ErrorCode;
import app.pridetro.Fraction;

import app.holder2.FormulaParser;
import app.holder2.HttpClient;
import app.holder2.HttpResponse;

import app.tagged.TypedHolder;

/**
 * Multi-purpose holder: depending on {@code kind} it is an HTTP client (user agent in {@code data}),
 * a fraction matrix or a byte matrix.
 */
public final class DefaultHttpService implements HttpClient {
    /**
     * Set only by the constructors: 0 for the XML state, 2 for the Fraction matrix, 4 for the HTTP
     * client, and the caller's value for the int constructors; toString gives a grid rendering
     * only for 3.
     */
    public int kind;
    /**
     * Holds the User-Agent String, a Fraction[rows][columns], a byte[height][width], an ArrayList,
     * or a DefaultHttpService[256], depending on the constructor.
     */
    public Serializable data;
    /**
     * Connect timeout in milliseconds in HTTP mode; row count of the Fraction matrix, width of the
     * byte grid, or a resource id in the XML state.
     */
    public int connectTimeout;
    /**
     * Read timeout in milliseconds in HTTP mode; column count of the Fraction matrix, height of
     * the byte grid, a 1–8 value for kind 5, or a resource id (-1 if absent) in the XML state.
     */
    public int readTimeout;

    /**
     * Passes 6 as the column limit, so both dimensions are capped at 6.
     */
    public DefaultHttpService(Fraction[][] frArr) {
        this(frArr, 6);
    }

    /**
     * Swallows every Throwable so cleanup on the failure paths cannot replace the exception being
     * rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    public static void disconnectQuietly(HttpURLConnection httpURLConnection) {
        if (httpURLConnection != null) {
            try {
                httpURLConnection.disconnect();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Row i, column i2; out-of-range indices throw ArrayIndexOutOfBoundsException.
     */
    public Fraction getElement(int i, int i2) {
        Fraction[][] fractionArr = (Fraction[][]) this.data;
        return fractionArr[i][i2];
    }

    /**
     * Sends the map as a form-urlencoded POST body to str; the reported request size is the
     * encoded body's character count, e.g. {a:"1 2"} becomes "a=1+2", size 5.
     */
    @Override
    public HttpResponse executeGet(String str, Map map) throws IOException {
        String str2;
        TypedHolder.logInfo("DefaultHttpServiceImpl", "post. ");
        StringBuilder sb = new StringBuilder();
        boolean z = true;
        // Pairs follow the map's own iteration order; keys and values must be Strings or the casts
        // throw.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // z is true only for the first pair, so '&' goes between pairs and never before the
            // first.
            if (z) {
                z = false;
            } else {
                sb.append('&');
            }
            sb.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
            sb.append('=');
            sb.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
        }
        String sb2 = sb.toString();
        int length = sb2.length();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setRequestMethod("POST");
            // Headers and timeouts must be set before getOutputStream, which opens the connection
            // and makes later request properties illegal.
            configureConnection(httpURLConnection);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8");
            outputStreamWriter.write(sb2);
            outputStreamWriter.flush();
            httpURLConnection.connect();
            // Read before the status check; -1 when the server sends no Content-Length.
            int contentLength = httpURLConnection.getContentLength();
            if (httpURLConnection.getResponseCode() == 200) {
                inputStream = httpURLConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Copies the body in 1024-byte chunks until read returns -1.
                byte[] bArr = new byte[1024];
                while (true) {
                    int i = inputStream.read(bArr);
                    if (i == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, i);
                }
                // ByteArrayOutputStream.toString decodes the body with the platform default
                // charset.
                FormulaParser defaultHttpResponse = new FormulaParser(httpURLConnection, byteArrayOutputStream.toString(), contentLength, length, httpURLConnection.getResponseCode(), "");
                closeQuietly(byteArrayOutputStream);
                closeQuietly(inputStream);
                disconnectQuietly(httpURLConnection);
                return defaultHttpResponse;
            }
            // For a non-200 status the body is empty, the content length is 0, and the message
            // falls back to "Unknown fail: " plus the code, e.g. "Unknown fail: 404".
            String responseMessage = httpURLConnection.getResponseMessage();
            if (responseMessage == null) {
                str2 = "Unknown fail: " + httpURLConnection.getResponseCode();
            } else {
                str2 = responseMessage;
            }
            FormulaParser defaultHttpResponse2 = new FormulaParser(httpURLConnection, "", 0, length, httpURLConnection.getResponseCode(), str2);
            disconnectQuietly(httpURLConnection);
            return defaultHttpResponse2;
        } catch (Throwable th) {
            closeQuietly(byteArrayOutputStream);
            closeQuietly(inputStream);
            disconnectQuietly(httpURLConnection);
            throw th;
        }
    }

    /**
     * hashMap holds String form fields and hashMap2 maps file names to byte arrays; with no files
     * the fields go through executeGet's form-encoded POST, otherwise one multipart request is
     * built.
     */
    @Override
    public HttpResponse executePost(HashMap hashMap, HashMap hashMap2, String str) throws IOException {
        if (hashMap2.size() <= 0) {
            return executeGet(str, hashMap);
        }
        // Only the first file entry is uploaded.
        Iterator iterator = hashMap2.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            byte[] value = (byte[]) entry.getValue();
            TypedHolder.logInfo("DefaultHttpServiceImpl", "文件上传");
            // A random UUID serves as the multipart boundary, so it is unlikely to occur inside
            // the content.
            String string = UUID.randomUUID().toString();
            DataOutputStream dataOutputStream = null;
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setUseCaches(false);
                // Redirects are not followed; a 3xx status reaches the non-200 branch below.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + string);
                configureConnection(httpURLConnection);
                // All properties are set by this point, so connecting before writing the body is
                // allowed.
                httpURLConnection.connect();
                dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                // Each field becomes its own part with a URL-encoded name and value, so a value "a
                // b" is sent as "a+b".
                if (hashMap.size() > 0) {
                    Iterator it = hashMap.keySet().iterator();
                    while (it.hasNext()) {
                        StringBuffer stringBuffer = new StringBuffer();
                        String name = (String) it.next();
                        String encode = URLEncoder.encode(name, "UTF-8");
                        String encode2 = URLEncoder.encode((String) hashMap.get(name), "UTF-8");
                        String str2 = stringBuffer.append("--").append(string).append("\r\n").append("Content-Disposition: form-data; name=\"").append(encode).append("\"").append("\r\n").append("\r\n").append(encode2).append("\r\n").toString();
                        TypedHolder.logInfo("DefaultHttpServiceImpl", encode + "=" + str2 + "##");
                        // String.getBytes uses the platform default charset.
                        dataOutputStream.write(str2.getBytes());
                    }
                }
                int i;
                // With null or empty file bytes, no file part is written, any form fields are
                // closed with the closing boundary, and 0 is reported as the request size.
                if (value == null || value.length <= 0) {
                    // The closing boundary goes out only when fields were written; with no fields
                    // and no file bytes the body stays empty.
                    if (hashMap.size() > 0) {
                        dataOutputStream.write(("--" + string + "--\r\n").getBytes());
                        dataOutputStream.flush();
                    }
                    i = 0;
                } else {
                    // The key is used unencoded as both the part name and the filename.
                    String str3 = new StringBuffer().append("--").append(string).append("\r\n").append("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + key + "\"\r\n").append("Content-Type: application/octet-stream; charset=UTF-8" + "\r\n").append("\r\n").toString();
                    dataOutputStream.write(str3.getBytes());
                    dataOutputStream.write(value, 0, value.length);
                    dataOutputStream.write("\r\n".getBytes());
                    byte[] bytes = ("--" + string + "--\r\n").getBytes();
                    dataOutputStream.write(bytes);
                    // Every byte written to the body is counted as the request size.
                    i = dataOutputStream.size();
                    dataOutputStream.flush();
                }
                // Reading the status completes the request after the body has been written.
                int responseCode = httpURLConnection.getResponseCode();
                TypedHolder.logInfo("DefaultHttpServiceImpl", "" + responseCode);
                String body;
                if (responseCode == 200) {
                    inputStream = httpURLConnection.getInputStream();
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int i2 = inputStream.read(bArr);
                        if (i2 == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(bArr, 0, i2);
                    }
                    body = byteArrayOutputStream.toString();
                } else {
                    // For a non-200 status the body text is the status code itself, e.g. "500",
                    // and the error message stays empty.
                    body = "" + httpURLConnection.getResponseCode();
                }
                FormulaParser defaultHttpResponse = new FormulaParser(httpURLConnection, body, httpURLConnection.getContentLength(), i, httpURLConnection.getResponseCode(), "");
                closeQuietly(dataOutputStream);
                closeQuietly(inputStream);
                closeQuietly(byteArrayOutputStream);
                disconnectQuietly(httpURLConnection);
                return defaultHttpResponse;
            } catch (Throwable th) {
                closeQuietly(dataOutputStream);
                closeQuietly(inputStream);
                closeQuietly(byteArrayOutputStream);
                disconnectQuietly(httpURLConnection);
                throw th;
            }
        }
        return null;
    }

    /**
     * Sends a GET to str with str2 appended as the query; for "u?x=2" the '?' is at index 1, not
     * the last of 5 characters, so '&' is added before str2, while a URL ending in '?' gets
     * nothing added.
     */
    @Override
    public HttpResponse postFile(String str, String str2) throws IOException {
        TypedHolder.logInfo("DefaultHttpServiceImpl", "get. ");
        if (!TextUtils.isEmpty(str2)) {
            int index = str.indexOf("?");
            if (index == -1) {
                str = HashUtils.concat(str, "?");
            } else if (index != str.length() - 1) {
                str = str.concat("&");
            }
            str = HashUtils.concat(str, str2);
        }
        // The request size reported is the query's length, 0 when str2 is null.
        int length = str2 == null ? 0 : str2.length();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setRequestMethod("GET");
            configureConnection(httpURLConnection);
            httpURLConnection.setDoInput(true);
            // A GET carries no request body.
            httpURLConnection.setDoOutput(false);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                inputStream = httpURLConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[1024];
                while (true) {
                    int i3 = inputStream.read(bArr);
                    if (i3 == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, i3);
                }
                FormulaParser defaultHttpResponse = new FormulaParser(httpURLConnection, byteArrayOutputStream.toString(), httpURLConnection.getContentLength(), length, httpURLConnection.getResponseCode(), "");
                closeQuietly(byteArrayOutputStream);
                closeQuietly(inputStream);
                disconnectQuietly(httpURLConnection);
                return defaultHttpResponse;
            }
            String responseMessage = httpURLConnection.getResponseMessage();
            // Unlike executeGet, the failure response keeps the server's content length; a missing
            // status message becomes a fallback text with the code.
            FormulaParser defaultHttpResponse2 = new FormulaParser(httpURLConnection, "", httpURLConnection.getContentLength(), length, httpURLConnection.getResponseCode(), responseMessage != null ? responseMessage : "请求失败 code:" + httpURLConnection.getResponseCode());
            disconnectQuietly(httpURLConnection);
            return defaultHttpResponse2;
        } catch (Throwable th) {
            closeQuietly(byteArrayOutputStream);
            closeQuietly(inputStream);
            disconnectQuietly(httpURLConnection);
            throw th;
        }
    }

    /**
     * Stores j and j2 as the connect and read timeouts for later requests; if either is not
     * positive both are left unchanged, and values above Integer.MAX_VALUE are truncated by the
     * int cast.
     */
    @Override
    public void onProgress(long j, long j2) {
        if (j > 0 && j2 > 0) {
            this.connectTimeout = (int) j;
            this.readTimeout = (int) j2;
        }
    }

    /**
     * Needs data to be the String User-Agent, and must run before the connection opens.
     */
    public void configureConnection(HttpURLConnection httpURLConnection) {
        httpURLConnection.setRequestProperty("User-Agent", (String) this.data);
        httpURLConnection.setConnectTimeout(this.connectTimeout);
        httpURLConnection.setReadTimeout(this.readTimeout);
        httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
        httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
        httpURLConnection.setRequestProperty("Charset", "UTF-8");
    }

    /**
     * Grid stored by row: i is the column, i2 the row, so the lookup is data[i2][i].
     */
    public byte getByte(int i, int i2) {
        return ((byte[][]) this.data)[i2][i];
    }

    public void setByte(int i, int i2, byte b) {
        ((byte[][]) this.data)[i2][i] = b;
    }

    /**
     * Only the low 8 bits are kept, so 257 is stored as 1.
     */
    public void setInt(int i, int i2, int i3) {
        ((byte[][]) this.data)[i2][i] = (byte) i3;
    }

    /**
     * Stored as 1 or 0, the two values toString prints as digits.
     */
    public void setBoolean(int i, int i2, boolean z) {
        ((byte[][]) this.data)[i2][i] = z ? (byte) 1 : (byte) 0;
    }

    /**
     * Rows are joined by newlines and cells by tabs, each cell rendered through the Fraction's
     * toString.
     */
    public String toTabString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.connectTimeout; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            for (int i2 = 0; i2 < this.readTimeout; i2++) {
                if (i2 > 0) {
                    sb.append('\t');
                }
                sb.append(getElement(i, i2));
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Only kind 3 gets the grid rendering; all other kinds use Object's default text.
        if (this.kind != 3) {
            return super.toString();
        }
        int i = this.connectTimeout;
        // Capacity covers two characters per cell plus a little slack; the builder grows if the
        // newlines need more.
        StringBuilder sb = new StringBuilder((i * 2 * this.readTimeout) + 2);
        for (int i2 = 0; i2 < this.readTimeout; i2++) {
            byte[] bArr = ((byte[][]) this.data)[i2];
            for (int i3 = 0; i3 < this.connectTimeout; i3++) {
                byte b = bArr[i3];
                // 0 prints " 0", 1 prints " 1", and any other value prints two spaces, so a row
                // [0, 1, 5] gives " 0 1  " followed by a newline.
                if (b == 0) {
                    sb.append(" 0");
                } else if (b != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Accepts 1–6 rows and 1–i columns, rejects bad shapes with DIMENSIONS at (-1, -1) and a null
     * cell with EMPTY at its position, and copies the cell references into a new array.
     */
    public DefaultHttpService(Fraction[][] frArr, int i) {
        this.kind = 2;
        ErrorCode errorCode = ErrorCode.DIMENSIONS;
        if (frArr == null || frArr.length < 1 || frArr.length > 6 || frArr[0] == null || frArr[0].length < 1 || frArr[0].length > i) {
            throw new MatrixException(errorCode, -1, -1);
        }
        this.connectTimeout = frArr.length;
        this.readTimeout = frArr[0].length;
        this.data = new Fraction[this.connectTimeout][this.readTimeout];
        for (int i2 = 0; i2 < this.connectTimeout; i2++) {
            // Every row must match the first row's width; a ragged or null row fails with
            // DIMENSIONS.
            if (frArr[i2] == null || frArr[i2].length != this.readTimeout) {
                throw new MatrixException(errorCode, -1, -1);
            }
            for (int i3 = 0; i3 < this.readTimeout; i3++) {
                Fraction fraction = frArr[i2][i3];
                if (fraction == null) {
                    throw new MatrixException(ErrorCode.EMPTY, i2, i3);
                }
                ((Fraction[][]) this.data)[i2][i3] = fraction;
            }
        }
    }

    /**
     * For kind 5 no storage is allocated and readTimeout keeps only the low 3 bits of i2, with 0
     * mapped to 8, so i2 = 11 gives 3 and i2 = 16 gives 8; any other kind gets a zero-filled grid
     * i wide and i2 high.
     */
    public DefaultHttpService(int i, int i2, int i3) {
        this.kind = i3;
        int i4 = this.kind;
        switch (i4) {
            case 5:
                this.data = null;
                this.connectTimeout = i;
                this.readTimeout = i2 & 7;
                this.readTimeout = this.readTimeout != 0 ? this.readTimeout : 8;
                break;
            default:
                this.data = new byte[i2][i];
                this.connectTimeout = i;
                this.readTimeout = i2;
                break;
        }
    }

    /**
     * HTTP mode with a 15 s connect and 30 s read timeout; str becomes the User-Agent sent by
     * configureConnection.
     */
    public DefaultHttpService(String str) {
        this.kind = 4;
        this.connectTimeout = 15000;
        this.readTimeout = 30000;
        this.data = str;
    }

    /**
     * Reads the ConstraintLayout State attributes: index 0 goes into connectTimeout and index 1
     * into readTimeout, which stays -1 when absent; for a layout resource it also inflates that
     * layout.
     */
    public DefaultHttpService(Context context, XmlResourceParser xmlResourceParser) {
        this.kind = 0;
        this.data = new ArrayList();
        this.readTimeout = -1;
        // Attributes are resolved through the context's theme; the index values are positions
        // within that styleable.
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), androidx.constraintlayout.widget.R.styleable.State);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == 0) {
                this.connectTimeout = typedArray.getResourceId(index, this.connectTimeout);
            } else if (index == 1) {
                int resourceId = typedArray.getResourceId(index, this.readTimeout);
                this.readTimeout = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(resourceId);
                if ("layout".equals(resourceTypeName)) {
                    androidx.constraintlayout.widget.ConstraintSet constraintLayoutWrapper = new androidx.constraintlayout.widget.ConstraintSet();
                    constraintLayoutWrapper.clone((ConstraintLayout) LayoutInflater.from(context).inflate(resourceId, null));
                }
            }
        }
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle();
    }

    /**
     * Kind 5 gets an empty 256-slot table with both counters at 0; every other kind leaves data
     * null and the counters at 0.
     */
    public DefaultHttpService(int i) {
        this.kind = i;
        switch (this.kind) {
            case 5:
                this.data = new DefaultHttpService[256];
                this.connectTimeout = 0;
                this.readTimeout = 0;
                return;
            default:
                return;
        }
    }
}
