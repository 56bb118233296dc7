/*
 * Attaches one throwable to another as suppressed, through reflection. A nested holder looks up
 * Throwable's addSuppressed and getSuppressed methods once, when the holder is first used.
 * addSuppressed then calls the found method if there is one. Anything thrown inside addSuppressed
 * is rethrown unchanged through sneakyThrow.
 */
package throwable;

import b8.k_2;

import java.lang.reflect.Method;

import q7.h_2;

public class SuppressionHelper
{
  /**
   * Its static initializer runs once, on first access to a field. The JVM serializes class
   * initialization across threads, so the lookup is never repeated.
   */
  private static final class ThrowableMethods
  {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;
    public static final ThrowableMethods instance;
    
    static
    {
      ThrowableMethods methods = new ThrowableMethods();
      
      instance = methods;
      Method[] throwableMethods = Throwable.class.getMethods();
      
      k_2.e(throwableMethods, "throwableMethods");
      Method method = null;
      int length = throwableMethods.length;
      
      Method findSuppressed = null;
      // Takes the first public method named addSuppressed whose parameter types pass the h_2.t
      // check against Throwable. If none matches, the field stays null.
      for(int index = 0; index < length; index++)
      {
        Method candidate = throwableMethods[index];
        
        boolean isFindSuppressed = false;
        
        if(k_2.a(candidate.getName(), "addSuppressed") == false)
        {
          isFindSuppressed = false;
        }
        else
        {
          Class[] parameterTypes = candidate.getParameterTypes();
          k_2.e(parameterTypes, "it.parameterTypes");
          if(k_2.a(h_2.t(parameterTypes), Throwable.class))
          {
            isFindSuppressed = true;
          }
        }
        if(isFindSuppressed)
        {
          findSuppressed = candidate;
          break;
        }
      }
      addSuppressedMethod = findSuppressed;
      
      // getSuppressed is matched by name alone, and the first match wins; if there is none, the
      // field is null.
      for(Method suppressed: throwableMethods)
      {
        if(k_2.a(suppressed.getName(), "getSuppressed"))
        {
          method = suppressed;
          break;
        }
      }
      
      getSuppressedMethod = method;
    }
    
    private ThrowableMethods()
    {
    }
  }
  
  /**
   * When no addSuppressed method was found, the call does nothing.
   */
  public void addSuppressed(Throwable throwable1, Throwable throwable2)
  {
    try
    {
      k_2.f(throwable1, "cause");
      k_2.f(throwable2, "exception");
      
      Method addMethod = ThrowableMethods.addSuppressedMethod;
      
      if(addMethod != null)
      {
        // Method.invoke wraps an exception from the target in InvocationTargetException, and the
        // catch below rethrows that wrapper as is.
        addMethod.invoke(throwable1, throwable2);
      }
    }
    catch(Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  public d8.c_2 createStrategy()
  {
    return new d8.b_2();
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is unchecked and erased, so it never fails at runtime. The RuntimeException return
    // type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
