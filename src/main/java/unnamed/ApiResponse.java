package unnamed;

/**
 * Envelope of each API reply: code signals success, and data holds the payload as JSON text.
 */
public class ApiResponse {
    public String code;
    public String data;
    public String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
