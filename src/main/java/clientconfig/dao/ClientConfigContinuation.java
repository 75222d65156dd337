package clientconfig.dao;

import Ci.e_2;

import Ei.c_2;

import entity.ClientConfigEntity;

import repository.ClientConfigRepository;

/**
 * Holds the state of ClientConfigRepository.saveConfig across suspension: the saved dao, entity
 * and result, and label for where it resumes.
 */
public final class ClientConfigContinuation extends c_2 {
    public ClientConfigDao dao;
    public ClientConfigEntity entity;
    public Object result;
    public int label;

    public ClientConfigContinuation(e_2 continuation) {
        super(continuation);
    }

    @Override // Ei.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return ClientConfigRepository.saveConfig(null, null, this);
    }
}
