/*
 * RMI skeleton that dispatches incoming calls to a ReportRemote and supports only requestReport.
 * dispatch checks the call's method identity, reads the one ReportRequestValue argument, and
 * releases the input stream before invoking the server. It then opens a normal result stream with
 * nothing written to it, which acknowledges the void return.
 */
package com.galmerio.netadmin.framework.reporting.main;

public final class ReportRemote_Skel implements java.rmi.server.Skeleton {
    private static final java.rmi.server.Operation[] operations = {new java.rmi.server.Operation("void requestReport(com.galmerio.netadmin.framework.reporting.interfaces.ReportRequestValue)")};

    private static final long interfaceHash = 938195138056485496L;

    public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int methodnum, long hash) throws java.lang.Exception{
        // A negative method number means the caller identified the operation by its method hash,
        // which must equal the one expected for requestReport before index 0 is used; otherwise
        // the interface hash must match.
        if (methodnum < 0) {
            if (hash != -5258564449497124913L) {
                throw new java.rmi.UnmarshalException("invalid method hash");
            }
            methodnum = 0;
        } else {
            if (hash != interfaceHash) {
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            }
        }

        com.galmerio.netadmin.framework.reporting.main.ReportRemote server = (com.galmerio.netadmin.framework.reporting.main.ReportRemote)remote;
        switch (methodnum) {
        case 0:
        {
            com.galmerio.netadmin.framework.reporting.interfaces.ReportRequestValue $param_ReportRequestValue_1;

            // Read value for parameter request of type com.galmerio.netadmin.framework.reporting.interfaces.ReportRequestValue
            try {
                java.io.ObjectInput in = call.getInputStream();
                $param_ReportRequestValue_1 = (com.galmerio.netadmin.framework.reporting.interfaces.ReportRequestValue) in.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            // An exception from requestReport, including KMReportException, leaves dispatch before
            // a result stream is opened, so the RMI runtime reports it to the caller.
            server.requestReport($param_ReportRequestValue_1);
            try {
                call.getResultStream(true);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
        }

        default:
            throw new java.rmi.UnmarshalException("invalid method number");
        }

    }

    public java.rmi.server.Operation[] getOperations() {
        // A clone is returned so callers cannot change the shared static array.
        return operations.clone();
    }

}
