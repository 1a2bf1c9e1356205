// Stand-in for AppsFlyer's AFInAppEventParameterName (AAR only): the event parameter keys the app uses.
package com.appsflyer;

public class AFInAppEventParameterName {

    public static final String PRICE = "af_price";
    public static final String PAYMENT_INFO_AVAILABLE = "af_payment_info_available";
    public static final String CURRENCY = "af_currency";
    public static final String CONTENT_ID = "af_content_id";
    public static final String CONTENT_TYPE = "af_content_type";
}
