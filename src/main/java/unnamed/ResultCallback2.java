package unnamed;

/**
 * Pairs response parsing with success and failure callbacks for one request.
 */
public interface ResultCallback2 extends JsonMapper {

    void onSuccess(Object obj);

    void onFailure(String message);
}
