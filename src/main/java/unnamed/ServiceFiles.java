/*
 * Reads and writes service provider listings under META-INF/services, which hold one
 * implementation class name per line in UTF-8. toServicePath locates a listing, readServiceNames
 * parses one and writeServiceNames emits one.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

final class ServiceFiles {
private ServiceFiles() {}

public static final String SERVICES_DIR = "META-INF/services";

/**
 * For example, "com.a.Service" maps to "META-INF/services/com.a.Service".
 */
static String toServicePath(String serviceClassName) {
    return SERVICES_DIR + '/' + serviceClassName;
  }

 /**
  * The result has no defined order and no duplicates. For example, the line "  com.a.Impl # note"
  * yields "com.a.Impl".
  */
 static Set<String> readServiceNames(InputStream input) throws IOException {
    Set<String> serviceNames = new HashSet<>();
    // The Closer closes the reader, and with it the caller's stream, even when reading fails.
    com.google.common.io.Closer closer = com.google.common.io.Closer.create();
   try {
      BufferedReader reader =
          closer.register(
              new BufferedReader(new InputStreamReader(input, com.google.common.base.Charsets.UTF_8)));

      String line;
      while ((line = reader.readLine()) != null) {
        // Everything after '#' is a comment
        int commentIndex = line.indexOf('#');
        if (commentIndex >= 0) {
          line = line.substring(0, commentIndex);
        }

        String className = line.trim();
        if (!className.isEmpty()) {
          serviceNames.add(className);
        }
      }
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }

    return serviceNames;
  }

  static void writeServiceNames(Collection<String> serviceNames, OutputStream output)
      throws IOException {
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, com.google.common.base.Charsets.UTF_8));

    for (String serviceName : serviceNames) {
      writer.write(serviceName);
      writer.newLine();
    }

    // Flushes without closing, so the output stream stays open for the caller.
    writer.flush();
  }
}
