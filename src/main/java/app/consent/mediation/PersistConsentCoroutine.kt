/*
 * Stores a template ID under the controller's storage key, then has the controller persist it.
 * getOrThrow turns a repository failure into an exception, so the second step runs only after the
 * first succeeds.
 */
package app.consent.mediation

import app.repository.ConsentRepository

class PersistConsentCoroutine(
    private val repository: ConsentRepository,
    private val manager: ConsentController,
    private val templateId: String
) {
    suspend operator fun invoke(): Result<Void?> {
        repository.persist(manager.storageKey, templateId).getOrThrow()
        return manager.persistTemplate(templateId)
    }
}
