/*
 * Suspend lambda that writes its argument into the ColorHolder's userFlow. invoke builds a fresh
 * copy through create, runs its body once with Unit and returns Unit, so the value field of the
 * instance it is called on is never changed.
 */
package app.actions;

import app.model2.ReplayMappers;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import user.UserInfo;

public final class StateValueSetter extends SuspendLambda implements Function2 {
    public Object value;
    public final ColorHolder viewModel;

    public StateValueSetter(ColorHolder $receiver, Continuation c) {
        super(2, c);
        this.viewModel = $receiver;
    }

    @Override
    public final Continuation create(Object it, Continuation completion) {
        // A new instance per call keeps each argument in its own value field; create accepts any
        // object, while invoke casts the argument to UserInfo first.
        StateValueSetter stateValueSetter = new StateValueSetter(this.viewModel, completion);
        stateValueSetter.value = it;
        return stateValueSetter;
    }

    @Override
    public final Object invoke(Object userInfo, Object continuation) {
        StateValueSetter that = (StateValueSetter) create((UserInfo) userInfo, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        that.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReplayMappers.throwIfFailed($result);
        Set items = StateHelpers.INSTANCE.getNonStackScreens();
        this.viewModel.userFlow.setValue((this.value));
        return Unit.INSTANCE;
    }
}
