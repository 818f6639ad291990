/*
 * I/O exception carrying one int, fixed at construction and read back through getResource.
 */
package app.pdf;

import java.io.IOException;

public final class ResourceException extends IOException {
  private final int resource;

  public ResourceException(int resource) {
    this.resource = resource;
  }

  public int getResource() {
    return resource;
  }
}
