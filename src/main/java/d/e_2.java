/*
 * Declares an okio Source with extra methods whose results include byte, short, int and long
 * values, byte arrays, a ByteString, a String from a(Charset), a Buffer and an InputStream. Names
 * such as a and h are overloaded only by parameter type, so each call resolves by its arguments.
 */
package d;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface e_2 extends Source {
    long a(byte value) throws IOException;

    long a(Sink sink) throws IOException;

    String a(Charset charset) throws IOException;

    void a(long byteCount) throws IOException;

    void a(byte[] destination) throws IOException;

    boolean a(long offset, ByteString bytes) throws IOException;

    Buffer b();

    ByteString c(long byteCount) throws IOException;

    boolean e() throws IOException;

    InputStream f();

    byte[] g(long byteCount) throws IOException;

    byte h() throws IOException;

    void h(long byteCount) throws IOException;

    short i() throws IOException;

    int j() throws IOException;

    short k() throws IOException;

    int l() throws IOException;

    long m() throws IOException;

    String p() throws IOException;

    byte[] q() throws IOException;
}
