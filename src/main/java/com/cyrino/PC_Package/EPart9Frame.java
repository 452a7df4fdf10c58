/*
 * Kawa calls reach the form's Java methods through this frame by procedure selector. Each matchN
 * method checks argument types, stores the arguments and the procedure in the CallContext with pc
 * set to the argument count, and returns 0, or a nonzero code on a type mismatch. The matching
 * applyN method casts the arguments, calls the owner's method and maps results: void calls give
 * Values.empty and Java booleans give Boolean objects. Any selector not listed falls through to
 * the ModuleBody defaults.
 */
package com.cyrino.PC_Package;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class EPart9Frame extends ModuleBody
{
  /**
   * Set by the EPart9 constructor right after this frame is made; every instance method case
   * dereferences it.
   */
  EPart9 owner;
  
  @Override
  public Object apply1(ModuleMethod proc, Object arg1)
    throws Throwable
  {
    // Selectors with one argument; void methods return Values.empty so Scheme still receives a
    // value.
    switch (proc.selector)
    {
    case 1: 
      return this.owner.getSimpleName(arg1);
    case 2: 
      this.owner.onCreate((Bundle)arg1);
      return Values.empty;
    case 3: 
      this.owner.androidLogForm(arg1);
      return Values.empty;
    // Selector 5 is also handled in apply2; with one argument the lookup uses Boolean.FALSE as its
    // default.
    case 5: 
      return this.owner.lookupInFormEnvironment((Symbol)arg1);
    case 7: 
      // Converts the Java boolean to the Boolean objects that Scheme tests against.
      return this.owner.isBoundInFormEnvironment((Symbol)arg1) ? Boolean.TRUE : Boolean.FALSE;
    case 12: 
      this.owner.addToFormDoAfterCreation(arg1);
      return Values.empty;
    case 13: 
      this.owner.sendError(arg1);
      return Values.empty;
    case 14: 
      this.owner.processException(arg1);
      return Values.empty;
    }
    // Any other selector, or one called with the wrong number of arguments, is handled by the
    // ModuleBody default.
    return super.apply1(proc, arg1);
  }
  
  /**
   * Cases 2, 5 and 7 accept the argument only when its type matches the cast that apply1 performs.
   */
  @Override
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
      if ((arg1 instanceof Bundle))
      {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      // A nonzero return tells the caller the argument was rejected, and nothing is stored.
      return -786431;
    case 3: 
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 5: 
      if ((arg1 instanceof Symbol))
      {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      return -786431;
    case 7: 
      if ((arg1 instanceof Symbol))
      {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      return -786431;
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
    case 14: 
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    }
    return super.match1(proc, arg1, ctx);
  }
  
  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
    throws Throwable
  {
    switch (proc.selector)
    {
    // Symbol casts here are guarded by match2, which rejects non-Symbol first arguments for
    // selectors 4, 5 and 8.
    case 4: 
      this.owner.addToFormEnvironment((Symbol)arg1, arg2);
      return Values.empty;
    case 5: 
      return this.owner.lookupInFormEnvironment((Symbol)arg1, arg2);
    case 8: 
      this.owner.addToGlobalVarEnvironment((Symbol)arg1, arg2);
      return Values.empty;
    case 9: 
      this.owner.addToEvents(arg1, arg2);
      return Values.empty;
    case 11: 
      this.owner.addToGlobalVars(arg1, arg2);
      return Values.empty;
    // Returns the handler found or Boolean.FALSE; the arguments may be any objects, since
    // lookupHandler converts them with toString.
    case 17: 
      return this.owner.lookupHandler(arg1, arg2);
    }
    return super.apply2(proc, arg1, arg2);
  }
  
  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 4: 
      // Each rejection code differs by argument position, as match4 shows for the second to fourth
      // arguments.
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 5: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 8: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 9: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 11: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 17: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    }
    return super.match2(proc, arg1, arg2, ctx);
  }
  
  @Override
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (proc.selector)
    {
    case 10: 
      this.owner.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 15: 
      // The boolean result tells whether a handler ran without failing.
      return this.owner.dispatchEvent((Component)arg1, (String)arg2, (String)arg3, (Object[])arg4) ? Boolean.TRUE : Boolean.FALSE;
    case 16: 
      // Any value other than Boolean.FALSE counts as true for notAlreadyHandled.
      this.owner.dispatchGenericEvent((Component)arg1, (String)arg2, arg3 != Boolean.FALSE, (Object[])arg4);
      return Values.empty;
    }
    return super.apply4(proc, arg1, arg2, arg3, arg4);
  }
  
  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 10: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    case 15: 
      // All four arguments are checked in order, and each is stored only after its own check
      // passes.
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      ctx.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      ctx.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      ctx.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    case 16: 
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      ctx.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      // The third and fourth arguments are not type-checked, so a non-array fourth argument fails
      // later at the Object[] cast in apply4.
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    }
    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }
  
  /**
   * Zero-argument procedures: thunks queued by run() and the Initialize handler. Static thunks are
   * called on the class, so they do not touch the owner field.
   */
  @Override
  public Object apply0(ModuleMethod proc)
    throws Throwable
  {
    switch (proc.selector)
    {
    case 18: 
      return EPart9.nullValueThunk();
    case 19: 
      this.owner.$define();
      return Values.empty;
    case 20: 
      // Returns the result of the last property setting, the TitleVisible one.
      return EPart9.applyFormProperties();
    case 21: 
      return this.owner.EPart9$Initialize();
    case 22: 
      return EPart9.setWebViewerHomeUrlRepl();
    case 23: 
      return EPart9.setWebViewerHomeUrl();
    case 24: 
      return EPart9.setClockIntervalRepl();
    case 25: 
      return EPart9.setClockInterval();
    }
    return super.apply0(proc);
  }
  
  @Override
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 18: 
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 19: 
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 20: 
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 21: 
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 22: 
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 23: 
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 24: 
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 25: 
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    }
    return super.match0(proc, ctx);
  }
}
