/*
 * Declares an okio Sink with extra methods. Most take bytes, a ByteString, a String, an int or a
 * long and return d_2, so calls can be chained. a(Source) returns a long, b() returns a Buffer,
 * and u() takes no argument and also returns d_2.
 */
package d;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface d_2 extends Sink {
    long a(Source source) throws IOException;

    Buffer b();

    d_2 b(ByteString bytes) throws IOException;

    d_2 b(String string) throws IOException;

    d_2 c(byte[] source) throws IOException;

    d_2 c(byte[] source, int offset, int byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    d_2 g(int value) throws IOException;

    d_2 h(int value) throws IOException;

    d_2 i(int value) throws IOException;

    d_2 k(long value) throws IOException;

    d_2 l(long value) throws IOException;

    d_2 u() throws IOException;
}
