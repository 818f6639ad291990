/*
 * Adds no behaviour to CallbackAdapter and only passes the given stream to its constructor.
 */
package agentcore;

import java.io.IOException;
import java.io.OutputStream;

import app.download.CallbackAdapter;

public final class ExecutionDataOutput extends CallbackAdapter {
	public ExecutionDataOutput(OutputStream out) throws IOException {
		super(out);
	}
 

}
