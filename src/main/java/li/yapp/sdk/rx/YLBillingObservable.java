/*
 * An empty class with no fields or methods.
 */
package li.yapp.sdk.rx;

public class YLBillingObservable {
}
