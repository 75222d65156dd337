/*
 * Eight shared instances, one per index, implement a four-argument invoke that draws into the
 * composer given as third argument and returns F_2.a. Even indexes cast the first two arguments to
 * ConversationContext and ItemMapping and call app.core3.e_2.c. Odd indexes, with index 7 reached
 * through the default, cast them to ConversationContext and ListMapping and call s1.e_2.c. The int
 * mask in the fourth argument chooses between drawing and calling L() on the composer. The cast
 * values are not read after the cast, so the cast only makes a non-null argument of a wrong type
 * throw ClassCastException.
 */
package app.compose;

import app.flow.mapping.ConversationContext;
import app.flow.mapping.ItemMapping;
import app.flow.mapping.ListMapping;

import Li.g_2;

import W.m_2;
import W.q;

import i0.l_2;

import app.core3.e_2;

import yi.F_2;

public final class ContentLambdas implements g_2 {
    /**
     * ComposableLambdaCache wraps each of these by name, so adding or removing an instance means
     * changing that class too.
     */
    public static final ContentLambdas lambda0 = new ContentLambdas(0);
    public static final ContentLambdas lambda1 = new ContentLambdas(1);
    public static final ContentLambdas lambda2 = new ContentLambdas(2);
    public static final ContentLambdas lambda3 = new ContentLambdas(3);
    public static final ContentLambdas lambda4 = new ContentLambdas(4);
    public static final ContentLambdas lambda5 = new ContentLambdas(5);
    public static final ContentLambdas lambda6 = new ContentLambdas(6);
    public static final ContentLambdas lambda7 = new ContentLambdas(7);
    /**
     * Chooses the invoke branch. The public constructor does not check it, so 7 or any value
     * outside 0 to 6 takes the default ListMapping branch.
     */
    public final int index;

    public ContentLambdas(int i) {
        this.index = i;
    }

    // Each lambda skips when nothing changed and the composer can skip; otherwise it draws its content.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.index) {
            case 0:
                ConversationContext conversationContext = (ConversationContext) obj;
                ItemMapping itemMapping = (ItemMapping) obj2;
                m_2 composer = (m_2) obj3;
                // Any Number works here, and only its int value is kept as the mask.
                int intValue = ((Number) obj4).intValue();
                // The mask keeps bits 0 and 7, and because || short-circuits, only a result of
                // exactly 128 reaches y(). Mask 128 gives 128, so y() decides: true skips to L()
                // and false draws. Masks 129 and 0 give 129 and 0, which draw without calling y().
                if ((intValue & 129) != 128 || !((q) composer).y()) {
                    // Every even branch passes these same arguments: the modifier from
                    // c_2.c(l_2.a, 1.0f), a zero float and a zero long, the composer, and 6, 6.
                    e_2.c(androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), 0.0f, 0L, composer, 6, 6);
                } else {
                    ((q) composer).L();
                }
                return F_2.a;
            case 1:
                ConversationContext conversationContext2 = (ConversationContext) obj;
                ListMapping listMapping = (ListMapping) obj2;
                m_2 composer2 = (m_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 129) != 128 || !((q) composer2).y()) {
                    // Odd branches pass the two zero longs first and the same modifier third, then
                    // the composer and 6, 6.
                    s1.e_2.c(0L, 0L, androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), composer2, 6, 6);
                } else {
                    ((q) composer2).L();
                }
                return F_2.a;
            case 2:
                // Cases 2, 4 and 6 repeat case 0 exactly, so a change to one even branch must be
                // copied to the others.
                ConversationContext conversationContext3 = (ConversationContext) obj;
                ItemMapping itemMapping2 = (ItemMapping) obj2;
                m_2 composer3 = (m_2) obj3;
                int intValue3 = ((Number) obj4).intValue();
                if ((intValue3 & 129) != 128 || !((q) composer3).y()) {
                    e_2.c(androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), 0.0f, 0L, composer3, 6, 6);
                } else {
                    ((q) composer3).L();
                }
                return F_2.a;
            case 3:
                ConversationContext conversationContext4 = (ConversationContext) obj;
                ListMapping listMapping2 = (ListMapping) obj2;
                m_2 composer4 = (m_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 129) != 128 || !((q) composer4).y()) {
                    s1.e_2.c(0L, 0L, androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), composer4, 6, 6);
                } else {
                    ((q) composer4).L();
                }
                return F_2.a;
            case 4:
                ConversationContext conversationContext5 = (ConversationContext) obj;
                ItemMapping itemMapping3 = (ItemMapping) obj2;
                m_2 composer5 = (m_2) obj3;
                int intValue5 = ((Number) obj4).intValue();
                if ((intValue5 & 129) != 128 || !((q) composer5).y()) {
                    e_2.c(androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), 0.0f, 0L, composer5, 6, 6);
                } else {
                    ((q) composer5).L();
                }
                return F_2.a;
            case 5:
                ConversationContext conversationContext6 = (ConversationContext) obj;
                ListMapping listMapping3 = (ListMapping) obj2;
                m_2 composer6 = (m_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 129) != 128 || !((q) composer6).y()) {
                    s1.e_2.c(0L, 0L, androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), composer6, 6, 6);
                } else {
                    ((q) composer6).L();
                }
                return F_2.a;
            case 6:
                ConversationContext conversationContext7 = (ConversationContext) obj;
                ItemMapping itemMapping4 = (ItemMapping) obj2;
                m_2 composer7 = (m_2) obj3;
                int intValue7 = ((Number) obj4).intValue();
                if ((intValue7 & 129) != 128 || !((q) composer7).y()) {
                    e_2.c(androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), 0.0f, 0L, composer7, 6, 6);
                } else {
                    ((q) composer7).L();
                }
                return F_2.a;
            default:
                // Reached for index 7 and for any unexpected index, and identical to cases 1, 3
                // and 5.
                ConversationContext conversationContext8 = (ConversationContext) obj;
                ListMapping listMapping4 = (ListMapping) obj2;
                m_2 composer8 = (m_2) obj3;
                int intValue8 = ((Number) obj4).intValue();
                if ((intValue8 & 129) != 128 || !((q) composer8).y()) {
                    s1.e_2.c(0L, 0L, androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), composer8, 6, 6);
                } else {
                    ((q) composer8).L();
                }
                return F_2.a;
        }
    }
}
