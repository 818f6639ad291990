package okhttp3;

import java.io.IOException;
import java.util.List;

import okio.BufferedSink;

/**
 * A form body from parallel lists of names and values that are already form-encoded: entry i of
 * the names pairs with entry i of the values. okhttp's FormBody writes it.
 */
public final class EncodedFormBody extends RequestBody {
    private final FormBody form;

    public EncodedFormBody(List<String> encodedNames, List<String> encodedValues) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < encodedNames.size(); i++) {
            builder.addEncoded(encodedNames.get(i), encodedValues.get(i));
        }
        form = builder.build();
    }

    @Override
    public MediaType contentType() {
        return form.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return form.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        form.writeTo(sink);
    }
}
