// Part of the stand-in for the Velvoro app's back end (stubs/server): a business error.
package standin.server;

/**
 * A business error, answered as HTTP 200 {"status":0,"error":code,"data":null}. The codes are the
 * app's own (its ApiException list); an unknown code is shown verbatim.
 */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public static final String MISSING_PARAM = "ERR0003";
    public static final String FETCH_FAILED = "ERR0004";
    public static final String INVALID = "ERR0020";
    public static final String BAD_LOGIN = "ERR0100";
    public static final String MISSING_LOGIN = "ERR0101";
    public static final String NOT_LOGGED_IN = "ERR0103";
    public static final String BLACKLISTED = "ERR0105";
    public static final String USER_SAVE_FAILED = "ERR0107";
    public static final String SHOP_NOT_FOUND = "ERR0200";
    public static final String NO_MENU = "ERR0201";
    public static final String ORDER_FAILED = "ERR0300";
    public static final String NO_ITEMS = "ERR0301";
    public static final String ITEM_NOT_FOUND = "ERR0302";
    public static final String NO_DISTANCE = "ERR0303";
    public static final String BAD_OPTIONS = "ERR0304";
    public static final String STATUS_CHANGE_FAILED = "ERR0305";
    public static final String NOT_YOUR_ORDER = "ERR0306";
    public static final String SHIPPING_CONFIG = "ERR0307";
    public static final String SHIPPING_FEE_FAILED = "ERR0308";

    public final String code;

    public ApiError(String code) {
        super(code);
        this.code = code;
    }
}
