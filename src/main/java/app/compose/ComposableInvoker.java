/*
 * Holds a modifier, a content value and a changed mask, and on invoke passes them with a composer
 * to one of seven drawing functions chosen by id. Every branch derives its flags the same way and
 * returns F_2.a.
 */
package app.compose;

import Li.e_2;

import W.d_2;
import W.m_2;

import app.lists.Lists;
import app.screens.Preconditions;
import app.support.AppUtils;
import app.tabs.Tabs;

import i0.o_2;

import yi.F_2;

public final class ComposableInvoker implements e_2 {
    public final int id;
    public final o_2 modifier;
    public final Li.a_2 content;
    public final int changed;

    public ComposableInvoker(o_2 modifier, Li.a_2 content, int changed, int id) {
        this.id = id;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        // The first argument must be an m_2, and the next line only checks that the second is a
        // non-null Integer, throwing otherwise.
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // Ids 0 to 5 pick fixed targets, while 6 and any other id, negative ones included, fall to
        // Lists.list.
        switch (i) {
            case 0:
                // Bit 0 of changed is forced on before d_2.R, so a changed of 4 enters as 5 and a
                // changed of 5 stays 5.
                int flags = d_2.R(this.changed | 1);
                Preconditions.content(this.modifier, this.content, composer, flags);
                return F_2.a;
            case 1:
                int flags2 = d_2.R(this.changed | 1);
                Preconditions.backdrop(this.modifier, this.content, composer, flags2);
                return F_2.a;
            case 2:
                int flags3 = d_2.R(this.changed | 1);
                Preconditions.header(this.modifier, this.content, composer, flags3);
                return F_2.a;
            case 3:
                int flags4 = d_2.R(this.changed | 1);
                Preconditions.sheet(this.modifier, this.content, composer, flags4);
                return F_2.a;
            case 4:
                int flags5 = d_2.R(this.changed | 1);
                AppUtils.EmptyStateSection(this.modifier, this.content, composer, flags5);
                return F_2.a;
            case 5:
                int flags6 = d_2.R(this.changed | 1);
                Tabs.item(this.modifier, this.content, composer, flags6);
                return F_2.a;
            default:
                int flags7 = d_2.R(this.changed | 1);
                Lists.list(this.modifier, this.content, composer, flags7);
                return F_2.a;
        }
    }
}
