/*
 * Wraps each of the eight ContentLambdas instances once, at class load, in an e0.b_2 built with
 * false and a fixed int key.
 */
package app.compose;

public abstract class ComposableLambdaCache {
    /**
     * Field N always wraps ContentLambdas.lambdaN, and the eight int keys are all distinct.
     */
    public static final e0.b_2 lambda0 = new e0.b_2(ContentLambdas.lambda0, false, -1960283401);
    public static final e0.b_2 lambda1 = new e0.b_2(ContentLambdas.lambda1, false, -2079926739);
    public static final e0.b_2 lambda2 = new e0.b_2(ContentLambdas.lambda2, false, -2064558687);
    public static final e0.b_2 lambda3 = new e0.b_2(ContentLambdas.lambda3, false, 2041231275);
    public static final e0.b_2 lambda4 = new e0.b_2(ContentLambdas.lambda4, false, 1545828873);
    public static final e0.b_2 lambda5 = new e0.b_2(ContentLambdas.lambda5, false, 1465419411);
    public static final e0.b_2 lambda6 = new e0.b_2(ContentLambdas.lambda6, false, -54696856);
    public static final e0.b_2 lambda7 = new e0.b_2(ContentLambdas.lambda7, false, 1023888798);
}
