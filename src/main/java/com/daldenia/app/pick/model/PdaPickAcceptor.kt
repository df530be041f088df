package com.daldenia.app.pick.model

/** The acceptor list's name for a pick-bill receiver. */
typealias PdaPickAcceptor = PickAcceptor
