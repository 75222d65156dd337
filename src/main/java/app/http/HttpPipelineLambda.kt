/*
 * Supplies the interceptor and sender bodies for a Ktor client's request, response and send
 * stages. The two wrapping stages let later interceptors run, report any failure to the call
 * validator, then rethrow it. The send stages execute the request and check the response before
 * returning the call. For the API host, one send stage sets the user id header and turns error
 * responses and unknown hosts into app exceptions. Other stages decode the body by content type,
 * run the receive pipeline, or emit one flow value.
 */
package app.http

import errors.ApiErrorException
import errors.NetworkException
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ExpectSuccessAttributeKey
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpRequest
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.LOGGER
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.suitableCharset
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import network.readApiError
import app.util3.m_2
import session.ApiSession
import paging.E_2
import paging.H_2
import paging.p0_2
import paging.q0_2
import java.net.UnknownHostException

suspend fun PipelineContext<Any, HttpRequestBuilder>.pipelineStage0(validator: HttpCallValidator, content: Any) {
    try {
        // computeIfAbsent keeps an expectSuccess value already set on this request; the
        // validator's default is used only when none exists.
        context.attributes.computeIfAbsent(ExpectSuccessAttributeKey) { validator.expectSuccess }
        proceedWith(content)
    } catch (cause: Throwable) {
        // The validator is given the unwrapped cause, and the same object is rethrown, so it sees
        // what the caller gets.
        val unwrappedCause = cause.unwrapCancellationException()
        validator.processException(unwrappedCause, HttpRequest(context))
        throw unwrappedCause
    }
}

suspend fun PipelineContext<HttpResponseContainer, HttpClientCall>.pipelineStage1(
    validator: HttpCallValidator,
    container: HttpResponseContainer
) {
    try {
        proceedWith(container)
    } catch (cause: Throwable) {
        val unwrappedCause = cause.unwrapCancellationException()
        // On the response side the failure is reported against the call's own request.
        validator.processException(unwrappedCause, context.request)
        throw unwrappedCause
    }
}

suspend fun Sender.pipelineStage2(validator: HttpCallValidator, request: HttpRequestBuilder): HttpClientCall {
    val call = execute(request)
    // Validation runs before the call is returned, so any exception it throws reaches the caller
    // instead of the call.
    validator.validateResponse(call.response)
    return call
}

suspend fun PipelineContext<HttpResponseContainer, HttpClientCall>.pipelineStage3(
    plugin: ContentNegotiation,
    container: HttpResponseContainer
) {
    val info = container.typeInfo
    val contentType = context.response.contentType()
    // Without a Content-Type the container is not replaced, so later stages see the raw response.
    if (contentType == null) {
        LOGGER.b("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
        return
    }
    val charset = context.request.headers.suitableCharset()
    // A null result from the converter also leaves the container unchanged.
    val deserializedBody = plugin.convertResponse(context.request.url, info, container.response, contentType, charset)
        ?: return
    proceedWith(HttpResponseContainer(info, deserializedBody))
}

suspend fun PipelineContext<Any, HttpRequestBuilder>.pipelineStage4(client: HttpClient, call: Any) {
    check(call is HttpClientCall) { "Error: HttpClientCall expected, but found $call(${call::class})." }
    // The receive pipeline's output replaces the call's response before the call moves on.
    val response = client.receivePipeline.execute(Unit, call.response)
    call.setResponse(response)
    proceedWith(call)
}

suspend fun Sender.pipelineStage5(session: ApiSession, request: HttpRequestBuilder): HttpClientCall {
    // Only requests to the API host carry the user id header
    if (request.url.host == session.apiHost) {
        // Removing before appending leaves exactly one x-user-id value, replacing any value the
        // caller set.
        val headers = request.headers
        if (headers.contains("x-user-id")) {
            headers.remove("x-user-id")
        }
        headers.append("x-user-id", session.userId)
    }
    try {
        val call = execute(request)
        // Other statuses are checked for an API error body; when readApiError returns null the
        // call is returned as is.
        if (call.response.status != HttpStatusCode.i) {
            val error: ApiErrorException? = readApiError(call.response)
            if (error != null) {
                throw error
            }
        }
        return call
    } catch (e: UnknownHostException) {
        throw NetworkException(e)
    }
}

suspend fun FlowCollector<Any>.pipelineStage6(generation: E_2) {
    val snapshot = generation.a
    // onEach only attaches the action; it runs as each element is collected from the emitted flow,
    // not here.
    val events = snapshot.k.onEach(H_2(2, null))
    emit(q0_2(events, m_2(10), nh.i(snapshot, 22), p0_2.c))
}
