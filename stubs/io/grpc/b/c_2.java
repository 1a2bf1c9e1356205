// Short name for gRPC's io.grpc.stub.MetadataUtils (served jar): a(stub, headers) is attachHeaders.
package io.grpc.b;

import io.grpc.am;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.MetadataUtils;

public final class c_2 {

    private c_2() {
    }

    public static <T extends AbstractStub<T>> T a(T stub, am headers) {
        return MetadataUtils.attachHeaders(stub, headers.getMetadata());
    }
}
