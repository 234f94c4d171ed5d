// Stand-in for Kawa's gnu.expr.ModuleBody (the served Kawa lacks these members): a module's
// procedures, matched by matchN and run by applyN. A selector that the module does not know is
// rejected with -1 and fails in applyN.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  public Object apply0(ModuleMethod proc) throws Throwable
  {
    throw new UnsupportedOperationException(proc.name);
  }

  public Object apply1(ModuleMethod proc, Object arg1)
  {
    throw new UnsupportedOperationException(proc.name);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
  {
    throw new UnsupportedOperationException(proc.name);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    throw new UnsupportedOperationException(proc.name);
  }

  public int match0(ModuleMethod proc, CallContext ctx)
  {
    return -1;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {
    return -1;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    return -1;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    return -1;
  }
}
