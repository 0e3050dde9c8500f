package ads;

import java.util.concurrent.Future;

/** A future result. */
public interface ResultFuture extends Future<Object> {
}
