// Stand-in for the transport runtime's log response: how long the collector asks the client to wait.
package q2;

public final class m_2 {
    public final long a_5;

    public m_2(long a_5) {
        this.a_5 = a_5;
    }
}
