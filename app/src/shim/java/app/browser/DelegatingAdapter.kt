package app.browser

import calls.ApiCall
import java.util.concurrent.Executor

// Declaration only (see src/shim/README.md): the call run on an executor, which MultiHandler's call
// adapter makes; src/main/java/app/browser/DelegatingAdapter.kt (out) has no such constructor yet.
class DelegatingAdapter(executor: Executor, call: ApiCall)
