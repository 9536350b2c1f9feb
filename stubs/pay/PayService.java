// Stand-in for the billing service (not rebuilt): unpaid unless a test sets paid.
package pay;

public class PayService {
    public static boolean paid;

    public static boolean pay(String planId) {
        return paid;
    }
}
