// Stand-in for Kawa's gnu.expr.ModuleMethod: the procedure for one selector of a module.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;
import java.util.Arrays;

public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;
  public final String name;

  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /**
   * Calls the procedure: the module's matchN checks the arguments into a CallContext, then its
   * applyN runs them. A rejection code of -786431 names argument 1, -786430 argument 2, and so on.
   */
  public Object applyN(Object... args) throws Throwable
  {
    CallContext ctx = new CallContext();
    Object[] a = Arrays.copyOf(args, 4);
    int code = args.length == 0 ? module.match0(this, ctx)
      : args.length == 1 ? module.match1(this, a[0], ctx)
      : args.length == 2 ? module.match2(this, a[0], a[1], ctx)
      : args.length == 4 ? module.match4(this, a[0], a[1], a[2], a[3], ctx) : -1;
    if (code == -1)
      throw new IllegalArgumentException("wrong number of arguments to '" + name + "'");
    if (code < 0)
      throw new WrongType(null, name, code + 786432, args[code + 786431]);
    switch (ctx.pc)
      {
       case 0:
        return module.apply0(this);
       case 1:
        return module.apply1(this, ctx.value1);
       case 2:
        return module.apply2(this, ctx.value1, ctx.value2);
       default:
        return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      }
  }
}
