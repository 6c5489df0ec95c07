package app.coinflip

/** The converted answer of a call; a failed call gives null and its failure goes to the client. */
fun fetchResponse(client: ErrorReporter, raw: Result<String>, converter: ConverterMap) =
    FetchedResponse(raw.fold({ converter.convert(it) }, { client.onError("backend call failed", it); null }))
