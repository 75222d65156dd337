package app.viewmodel

/**
 * A chosen response, as events carry it.
 */
interface ResponseModel
