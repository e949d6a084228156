package com.norvalia.basicskill.lib;

import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Evaluates the arithmetic of a CostSum once %v is replaced, e.g. "3*(3+1)/2" gives 6.
 */
public class SumEngine {

    public double eval(String expression){
        return new ExpressionBuilder(expression).build().evaluate();
    }
}
