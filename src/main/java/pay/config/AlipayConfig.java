/*
 * Static, mutable payment settings: a gateway address, a public key string and a boolean switch
 * that starts false; any code may reassign them.
 */
package pay.config;

public class AlipayConfig {
    //支付宝网关
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
    //支付宝公钥
    public static String alipayPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
    public static boolean enabled = false;
}
