package query

import com.daldenia.app.pick.model.PickAcceptor
import java.io.Serializable

/**
 * The "all receivers" row at the top of the acceptor list: no search key, so the bill query is
 * not narrowed; type is the acceptor tab (0 department, 1 customer, 2 retail) it was built for.
 */
class AcceptorQuery : PickAcceptor, Serializable {

    var type: Int = 0

    override fun getSearchKey(): String? = null

    override fun getAcceptorType(): Int = type
}
