/*
 * Routes calls on the screen's module procedures to methods of the ScreenPrivacyPolicy instance
 * held in $main, or to static lambda methods on that class. Each arity has two methods that work
 * as a pair. The matchN method checks the arguments, stores them in the CallContext and records
 * the procedure and argument count. The applyN method casts the arguments and calls the target.
 * Selectors not handled here go to the ModuleBody superclass. A failed cast in applyN becomes a
 * WrongType error naming the procedure and argument position, while matchN reports the same
 * failure by returning a negative code instead of throwing.
 */
package io.zaldatec.acedevelopersapp.Allinonenewsapp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * A <code>ModuleBody</code> subclass implementing the frame of
 * ScreenPrivacyPolicy.
 * <p>Calls to the screen's module methods are matched and dispatched
 * by their selector.
 */
public class ScreenPrivacyPolicy$frame extends ModuleBody
{
  /**
   * Screen instance that every instance-method case forwards to; it must be set before any of
   * those cases runs, while the static lambda cases in apply0 never read it.
   */
  ScreenPrivacyPolicy $main;

  /**
   * Handles one-argument calls; arguments for selectors 4 and 6 must be Symbols and the others
   * pass through unchecked. Targets with no result return Values.empty so the caller always
   * receives an object.
   */
  public Object apply1(ModuleMethod proc, Object arg1)
  {
    try
      {
        switch (proc.selector)
          {
           case 1:
            return $main.getSimpleName(arg1);
           case 2:
            $main.androidLogForm(arg1);
            return Values.empty;
           // Selector 4 is also handled in apply2; this one-argument form calls the
           // single-parameter lookup overload.
           case 4:
            Symbol lookupName;
            try
              {
                lookupName = (Symbol) arg1;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
              }
            return $main.lookupInFormEnvironment(lookupName);
           case 6:
            Symbol boundName;
            try
              {
                boundName = (Symbol) arg1;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
              }
            // The primitive boolean is boxed to the shared Boolean constants because apply1 must
            // return an Object.
            return
              $main.isBoundInFormEnvironment(boundName) ? Boolean.TRUE : Boolean.FALSE;
           case 11:
            $main.addToFormDoAfterCreation(arg1);
            return Values.empty;
           case 12:
            $main.sendError(arg1);
            return Values.empty;
           case 13:
            $main.processException(arg1);
            return Values.empty;
           default:
            return super.apply1(proc, arg1);
          }
      }
    catch (Throwable undeclared)
      {
        // Any throwable from a target, checked or not, leaves through rethrow unchanged, so apply1
        // needs no throws clause.
        throw rethrow(undeclared);
      }
  }

  /**
   * Checks one argument without calling anything. On success it stores the argument in ctx.value1,
   * records the procedure, sets pc to 1 (the argument count) and returns 0.
   */
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {
    switch (proc.selector)
      {
       case 1:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
       case 2:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
       case 4:
        // A non-Symbol argument returns -786431 before ctx is touched, while apply1 would raise
        // WrongType for the same input.
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
       case 6:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
       case 11:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
       case 12:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
       case 13:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
       default:
        return super.match1(proc, arg1, ctx);
      }
  }

  /**
   * Handles two-argument calls; only the first argument is ever cast, to Symbol for selectors 3, 4
   * and 7, and the second is forwarded as is.
   */
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
  {
    try
      {
        switch (proc.selector)
          {
           case 3:
            Symbol name;
            try
              {
                name = (Symbol) arg1;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "add-to-form-environment", 1, arg1);
              }
            $main.addToFormEnvironment(name, arg2);
            return Values.empty;
           // Two-argument form of selector 4, passing arg2 as the second parameter of the lookup
           // overload.
           case 4:
            Symbol lookupName;
            try
              {
                lookupName = (Symbol) arg1;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
              }
            return $main.lookupInFormEnvironment(lookupName, arg2);
           case 7:
            Symbol varName;
            try
              {
                varName = (Symbol) arg1;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
              }
            $main.addToGlobalVarEnvironment(varName, arg2);
            return Values.empty;
           case 8:
            $main.addToEvents(arg1, arg2);
            return Values.empty;
           case 10:
            $main.addToGlobalVars(arg1, arg2);
            return Values.empty;
           case 16:
            return $main.lookupHandler(arg1, arg2);
           default:
            return super.apply2(proc, arg1, arg2);
          }
      }
    catch (Throwable undeclared)
      {
        throw rethrow(undeclared);
      }
  }

  /**
   * Same protocol as match1 but with pc set to 2; only selectors 3, 4 and 7 type-check, and only
   * their first argument.
   */
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    switch (proc.selector)
      {
       case 3:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
       case 4:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
       case 7:
        if (!(arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
       case 8:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
       case 10:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
       case 16:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
       default:
        return super.match2(proc, arg1, arg2, ctx);
      }
  }

  /**
   * Handles four-argument calls. Selector 9 passes everything unchecked, while 14 and 15 cast
   * their arguments in order, so the first bad argument decides which position WrongType reports.
   */
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
      {
        switch (proc.selector)
          {
           case 9:
            $main.addToComponents(arg1, arg2, arg3, arg4);
            return Values.empty;
           case 14:
            Component component;
            try
              {
                component = (Component) arg1;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "dispatchEvent", 1, arg1);
              }
            String componentName;
            try
              {
                componentName = (String) arg2;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "dispatchEvent", 2, arg2);
              }
            String eventName;
            try
              {
                eventName = (String) arg3;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "dispatchEvent", 3, arg3);
              }
            Object[] args;
            try
              {
                args = (Object[]) arg4;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "dispatchEvent", 4, arg4);
              }
            return
              $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
           case 15:
            Component genericComponent;
            try
              {
                genericComponent = (Component) arg1;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
              }
            String genericEventName;
            try
              {
                genericEventName = (String) arg2;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
              }
            // Only the Boolean.FALSE object gives false here; any other value, including null or a
            // string, counts as true, which is why match4 leaves the third slot unchecked.
            boolean notAlreadyHandled = arg3 != Boolean.FALSE;
            Object[] genericArgs;
            try
              {
                genericArgs = (Object[]) arg4;
              }
            catch (ClassCastException e)
              {
                throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
              }
            $main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
            return Values.empty;
           default:
            return super.apply4(proc, arg1, arg2, arg3, arg4);
          }
      }
    catch (Throwable undeclared)
      {
        throw rethrow(undeclared);
      }
  }

  /**
   * Checks arguments one position at a time; a failure at position n returns -786432 plus n, for
   * example -786429 for a non-String third argument to selector 14.
   */
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (proc.selector)
      {
       case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
       case 14:
        if (!(arg1 instanceof Component))
          return -786431;
        // Values are stored as each check passes, so a later failure can leave earlier slots
        // filled, but proc and pc are set only once all four checks pass.
        ctx.value1 = arg1;
        if (!(arg2 instanceof String))
          return -786430;
        ctx.value2 = arg2;
        if (!(arg3 instanceof String))
          return -786429;
        ctx.value3 = arg3;
        if (!(arg4 instanceof Object[]))
          return -786428;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
       case 15:
        if (!(arg1 instanceof Component))
          return -786431;
        ctx.value1 = arg1;
        if (!(arg2 instanceof String))
          return -786430;
        ctx.value2 = arg2;
        // Any value is accepted for notAlreadyHandled, as in apply4.
        ctx.value3 = arg3;
        if (arg4 instanceof Object[])
          {
            ctx.value4 = arg4;
            ctx.proc = proc;
            ctx.pc = 4;
            return 0;
          }
        else
          return -786428;
       default:
        return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
      }
  }

  /**
   * Handles zero-argument calls; unlike the other apply methods it declares throws Throwable, so
   * target exceptions propagate without rethrow.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable
  {
    switch (moduleMethod.selector)
      {
       // Selectors 17, 19 and 21 through 24 call static lambdas and do not touch $main; 18 runs
       // the instance's $define and 20 its BackPressed handler, whose result is returned.
       case 17:
        return ScreenPrivacyPolicy.lambda2();
       case 18:
        $main.$define();
        return Values.empty;
       case 19:
        return ScreenPrivacyPolicy.lambda3();
       case 20:
        return $main.ScreenPrivacyPolicy$BackPressed();
       case 21:
        return ScreenPrivacyPolicy.lambda4();
       case 22:
        return ScreenPrivacyPolicy.lambda5();
       case 23:
        return ScreenPrivacyPolicy.lambda6();
       case 24:
        return ScreenPrivacyPolicy.lambda7();
       default:
        return super.apply0(moduleMethod);
      }
  }

  /**
   * Zero arguments need no checks, so every selector listed here matches; only proc is recorded
   * and pc is set to 0.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext)
  {
    switch (moduleMethod.selector)
      {
       case 17:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
       case 18:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
       case 19:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
       case 20:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
       case 21:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
       case 22:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
       case 23:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
       case 24:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
       default:
        return super.match0(moduleMethod, callContext);
      }
  }

  /* Rethrows any throwable without having to declare it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // T is erased, so the cast is not checked at run time and the original throwable is thrown
    // unchanged. The declared RuntimeException return type lets callers write throw rethrow(...)
    // and satisfy the compiler's flow analysis.
    throw (T) thrown;
  }
}
