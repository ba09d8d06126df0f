package io.grpc;

import com.google.android.gms.common.util.PlatformVersion;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
Provider of name resolvers. The providers are loaded together with the DNS name resolver provider
when that class is present.
*/

public abstract class NameResolverProvider extends NameResolver.Factory {

  public static final Logger b = Logger.getLogger(NameResolverProvider.class.getName());

  public static final Iterable<Class<?>> c;

  public static final List<NameResolverProvider> d;

  public static final NameResolver.Factory e;

  static {
    List<Class<?>> providerClasses;
    try {
      providerClasses = Collections.<Class<?>>singletonList(Class.forName("io.grpc.internal.DnsNameResolverProvider"));
    } catch (ClassNotFoundException ex) {
      b.log(Level.FINE, "Unable to find DNS NameResolver", ex);
      providerClasses = Collections.emptyList();
    }
    c = providerClasses;
    d = PlatformVersion.a(NameResolverProvider.class, c, NameResolverProvider.class.getClassLoader(), new NameResolverPriorityAccessor());
    e = new NameResolverFactory(d);
  }

  /**
   PriorityAccessor for NameResolverProviders; every provider counts as available with priority 5.
   */
  public static final class NameResolverPriorityAccessor implements ServiceProviders$PriorityAccessor {
    @Override
    public boolean a(Object provider) {
      ((NameResolverProvider) provider).b();
      return true;
    }

    @Override
    public int b(Object provider) {
      ((NameResolverProvider) provider).c();
      return 5;
    }
  }

  /**
   Returns {@code true} if this provider is available for use, {@code false} otherwise.
   */
  public abstract boolean b();

  /**
   The priority with which this provider should be used.
   */
  public abstract int c();

  /**
   A {@link NameResolver.Factory} that delegates to the first provider returning a resolver.
   */
  public static final class NameResolverFactory extends NameResolver.Factory {
    public final List<NameResolverProvider> b;

    public NameResolverFactory(List<NameResolverProvider> providers) {
      this.b = Collections.unmodifiableList(new ArrayList<>(providers));
    }

    @Override
    public String a() {
      if (b.isEmpty()) {
        throw new RuntimeException("No NameResolverProviders found via ServiceLoader, including"
                + " for DNS. This is probably due to a broken build. If using ProGuard, check your"
                + " configuration");
      }
      b.get(0).a();
      return "dns";
    }

    @Override
    public NameResolver a(URI targetUri, Attributes params) {
      if (b.isEmpty()) {
        throw new RuntimeException("No NameResolverProviders found via ServiceLoader, including"
                + " for DNS. This is probably due to a broken build. If using ProGuard, check your"
                + " configuration");
      }
      for (NameResolverProvider provider : b) {
        NameResolver resolver = provider.a(targetUri, params);
        if (resolver != null) {
          return resolver;
        }
      }
      return null;
    }
  }
}
