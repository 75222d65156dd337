/*
 * Shows one of two stored b_2 content blocks inside a scope, chosen by the shared ContentState's
 * theme. invoke casts its arguments to the scope x_2, the composer q and an int flag word. It then
 * completes the flag bits and either skips through L() or builds an aligned modifier, which it
 * passes with the scope, composer and flags to the chosen block. classId only picks the alignment:
 * 0 uses i0.b_2.d, and any other value uses i0.b_2.f.
 */
package composable;

import C.x_2;
import Li.f_2;
import W.m_2;
import W.q;
import e0.b_2;
import i0.l_2;
import i0.o_2;
import state.ContentState;
import yi.F_2;

public final class ContentSlotLambda implements f_2 {
    public final int classId;
    public final ContentState $state;
    public final b_2 $darkBlock;
    public final b_2 $lightBlock;

    /**
     * The second argument is stored as $lightBlock and the third as $darkBlock, so swapping them
     * swaps which block each theme shows.
     */
    public ContentSlotLambda(ContentState contentState, b_2 screenContentWrapper, b_2 screenContentWrapper2, int i) {
        this.classId = i;
        this.$state = contentState;
        this.$lightBlock = screenContentWrapper;
        this.$darkBlock = screenContentWrapper2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                x_2 AnimatedContent = (x_2) obj;
                q composerImpl = (q) ((m_2) obj2);
                int intValue = ((Number) obj3).intValue();
                // When bits 1 and 2 are both clear, f decides the bit to add: 4 if it reports
                // true, 2 if not. For example, flags 16 with f false become 18, which meets the
                // skip test below; with f true they become 20, and 20 & 0x13 is 16, so the block
                // is invoked.
                if ((intValue & 6) == 0) {
                    intValue |= composerImpl.f(AnimatedContent) ? 4 : 2;
                }
                // Skip the group when the scope is unchanged and the composer allows skipping
                if ((intValue & 0x13) == 18 && composerImpl.y()) {
                    composerImpl.L();
                } else {
                    o_2 alignedModifier = AnimatedContent.a(l_2.a, i0.b_2.d);
                    // A dark theme invokes $lightBlock and a light one $darkBlock, each between R
                    // with its own constant and p(false). The forwarded flags keep bits 1 to 3 of
                    // the incoming word and add 384.
                    if (this.$state.theme.isDark) {
                        composerImpl.R(1311565117);
                        this.$lightBlock.invoke(AnimatedContent, alignedModifier, composerImpl, Integer.valueOf((intValue & 14) | 384));
                        composerImpl.p(false);
                    } else {
                        composerImpl.R(1311639455);
                        this.$darkBlock.invoke(AnimatedContent, alignedModifier, composerImpl, Integer.valueOf((intValue & 14) | 384));
                        composerImpl.p(false);
                    }
                }
                return F_2.a;
            default:
                x_2 AnimatedContent2 = (x_2) obj;
                q composerImpl2 = (q) ((m_2) obj2);
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composerImpl2.f(AnimatedContent2) ? 4 : 2;
                }
                // Skip the group when the scope is unchanged and the composer allows skipping
                if ((intValue2 & 0x13) == 18 && composerImpl2.y()) {
                    composerImpl2.L();
                } else {
                    // The steps match case 0, but alignment uses i0.b_2.f and each branch passes
                    // its own R constants.
                    o_2 alignedModifier2 = AnimatedContent2.a(l_2.a, i0.b_2.f);
                    if (this.$state.theme.isDark) {
                        composerImpl2.R(1312186791);
                        this.$lightBlock.invoke(AnimatedContent2, alignedModifier2, composerImpl2, Integer.valueOf((intValue2 & 14) | 384));
                        composerImpl2.p(false);
                    } else {
                        composerImpl2.R(1312251333);
                        this.$darkBlock.invoke(AnimatedContent2, alignedModifier2, composerImpl2, Integer.valueOf((intValue2 & 14) | 384));
                        composerImpl2.p(false);
                    }
                }
                return F_2.a;
        }
    }
}
