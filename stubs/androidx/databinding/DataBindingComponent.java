/* Stand-in for androidx.databinding's runtime (databinding-runtime, not served): only what the app's generated code calls. */
package androidx.databinding;

/**
 * Holder of the instance binding adapters. The app declares none, so it is empty; the generated
 * code only passes it through.
 */
public interface DataBindingComponent {
}
