/*
 * Adds one throwable to another's suppressed list through reflection rather than a direct call.
 * The nested holder class scans Throwable's public methods once, in its static initializer, and
 * caches addSuppressed(Throwable) and getSuppressed. addSuppressed reads the cached method and
 * invokes it, or does nothing if the scan found no match. Failures from the reflective call are
 * rethrown without being declared.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;

public class SuppressedAdder {
    public SuppressedAdder() {
    }

    
    public void addSuppressed(Throwable cause, Throwable exception) {
        
        Method it;
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Reading this field triggers the holder's one-time static initialization, so the method
        // scan runs on the first call rather than when SuppressedAdder is loaded.
        it = SuppressedAdder.SuppressedMethods.addSuppressedMethod;
        // If no matching method was found, the call is a no-op and exception is not attached to
        // cause.
        if (it != null) {
            try {
                it.invoke(cause, exception);
            } catch (ReflectiveOperationException e) {
                // InvocationTargetException only wraps what addSuppressed itself threw, so its
                // cause is rethrown instead. For example, passing the same object as both
                // arguments surfaces as Throwable's own IllegalArgumentException.
                throw sneakyThrow(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write "throw sneakyThrow(...)",
        // but the method always throws and never returns.
        throw (T) thrown;
    }

    private static final class SuppressedMethods {
        public static final SuppressedMethods INSTANCE;
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        
        private SuppressedMethods() {
        }

        static {
            Method[] dept2Methods;
            SuppressedMethods deptObj = new SuppressedMethods();
            INSTANCE = deptObj;
            dept2Methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(dept2Methods, "throwableMethods");
            int length = dept2Methods.length;
            int dept2It = 0;
            Method deptAdded = null;
            for(; dept2It < length; ++dept2It) {
                Method it = dept2Methods[dept2It];
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class[] param = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(param, "it.parameterTypes");
                    // singleOrNull yields null for zero or several parameters, so only an overload
                    // taking exactly one Throwable matches.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(param), Throwable.class)) {
                        deptAdded = it;
                        break;
                    }
                }
            }

            addSuppressedMethod = deptAdded;
            Method deptGetted = null;
            // getSuppressed is matched by name alone, and the first match in getMethods order
            // wins.
            for (int thirdIt = 0; thirdIt < length; ++thirdIt) {
                Method it = dept2Methods[thirdIt];
                if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                    deptGetted = it;
                    break;
                }
            }
            getSuppressedMethod = deptGetted;
        }
    }
}
