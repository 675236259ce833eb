/*
 * Client-side proxy that sends each polling-configuration call of PollingRmiInterface to a remote
 * server through the RemoteRef inherited from RemoteStub. A static initializer decides once, when
 * the class loads, which path every call takes. One path is the reflective
 * RemoteRef.invoke(Remote, Method, Object[], long), using the cached Method fields and a
 * per-method long constant. The other is the stream path: it opens a RemoteCall from operations
 * with an index and interfaceHash, writes the arguments, invokes, reads the result and releases
 * the call with done. All remote methods map exceptions alike, and three pause/discovery methods
 * answer locally without contacting the server.
 */
package com.galmerio.netadmin.device.polling.api;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Apart from the inherited ref, every field is static and fixed when the class loads, so all
 * instances of this stub take the same invoke path and share the same Method handles.
 */
public final class PollingRmiServer_Stub extends RemoteStub implements PollingRmiInterface, Remote {
    /**
     * Operation descriptors for the stream path only; newCall receives this whole array together
     * with an index and interfaceHash, so reordering, adding or removing entries changes what each
     * index-based call carries.
     */
    private static final Operation operations[] = { new Operation("int getCycleDurationCP()"), new Operation("int getCycleDurationSP()"), new Operation("int getCycleDurationTLP()"),
                                                    new Operation("int getCycleDurationFWP()"), new Operation("java.lang.String getCycleUnitCP()"),
                                                    new Operation("java.lang.String getCycleUnitSP()"),
                                                    new Operation("java.lang.String getCycleUnitTLP()"),
                                                    new Operation("java.lang.String getCycleUnitFWP()"),
                                                    new Operation("boolean getEnableDefaultCP()"), new Operation("boolean getEnableDefaultSP()"),
                                                    new Operation("boolean getEnableDefaultTLP()"),
                                                    new Operation("boolean getEnableDefaultFWP()"),
                                                    new Operation("void getPollingDef()"),
                                                    new Operation("void updatePollingDef(boolean, boolean, boolean, boolean, int, int, int, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String)") };

    /**
     * Sent with every stream-path newCall alongside the operation index; the remote side must
     * expect the same value, so it is not to be edited on its own.
     */
    private static final long interfaceHash = 2650355115287423913L;

    /**
     * RemoteStub is Serializable and stubs are handed to clients in serialized form, so this value
     * has to match between the copies of the class on the sending and receiving sides.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Read by every remote method to pick its path; false when RemoteRef lacks the four-argument
     * invoke or when any of the Method lookups in the static initializer fails.
     */
    private static boolean useNewInvoke;

    /**
     * Cached reflective handles for the method path; they are filled only when that path is chosen
     * and read only while useNewInvoke is true, so leaving them null on the stream path does no
     * harm.
     */
    private static Method $method_getCycleDurationCP_0;

    private static Method $method_getCycleDurationSP_1;
    private static Method $method_getCycleDurationTLP_2;

    private static Method $method_getCycleUnitCP_3;
    private static Method $method_getCycleUnitSP_4;
    private static Method $method_getCycleUnitTLP_5;
    private static Method $method_getEnableDefaultCP_6;
    private static Method $method_getEnableDefaultSP_7;
    private static Method $method_getEnableDefaultTLP_8;
    private static Method $method_getPollingDef_9;
    private static Method $method_updatePollingDef_10;
    private static Method $method_getCycleDurationFWP_11;
    private static Method $method_getCycleUnitFWP_12;
    private static Method $method_getEnableDefaultFWP_13;
    
    // Use the method-based invoke when RemoteRef supports it, otherwise fall back to operation indices
    static {
        try {
            // Probes only for existence: the returned Method is discarded, and
            // NoSuchMethodException is the sign that the older RemoteRef API without this overload
            // is in use.
            RemoteRef.class.getMethod(
                "invoke", new Class[] { Remote.class, Method.class, Object[].class, Long.TYPE });
            // Set before the interface lookups, so if any getMethod below throws
            // NoSuchMethodException the catch resets it to false and every call falls back to the
            // stream path, instead of running the method path with some Method fields left null.
            useNewInvoke = true;
            $method_getCycleDurationCP_0 = PollingRmiInterface.class.getMethod("getCycleDurationCP", new Class[0]);
            $method_getCycleDurationSP_1 = PollingRmiInterface.class.getMethod("getCycleDurationSP", new Class[0]);
            $method_getCycleDurationTLP_2 = PollingRmiInterface.class.getMethod("getCycleDurationTLP", new Class[0]);
            $method_getCycleUnitCP_3 = PollingRmiInterface.class.getMethod("getCycleUnitCP", new Class[0]);
            $method_getCycleUnitSP_4 = PollingRmiInterface.class.getMethod("getCycleUnitSP", new Class[0]);
            $method_getCycleUnitTLP_5 = PollingRmiInterface.class.getMethod("getCycleUnitTLP", new Class[0]);
            $method_getEnableDefaultCP_6 = PollingRmiInterface.class.getMethod("getEnableDefaultCP", new Class[0]);
            $method_getEnableDefaultSP_7 = PollingRmiInterface.class.getMethod("getEnableDefaultSP", new Class[0]);
            $method_getEnableDefaultTLP_8 = PollingRmiInterface.class.getMethod("getEnableDefaultTLP", new Class[0]);
            $method_getPollingDef_9 = PollingRmiInterface.class.getMethod("getPollingDef", new Class[0]);
            // The parameter types must list the primitives and Strings in exactly the order of
            // updatePollingDef's signature; a different order, or Integer.class where Integer.TYPE
            // is needed, makes the lookup fail and switches all methods to the stream path.
            $method_updatePollingDef_10 = PollingRmiInterface.class.getMethod("updatePollingDef", new Class[] { Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, String.class });
            
            $method_getCycleDurationFWP_11 = PollingRmiInterface.class.getMethod("getCycleDurationFWP", new Class[0]);
            $method_getCycleUnitFWP_12 = PollingRmiInterface.class.getMethod("getCycleUnitFWP", new Class[0]);
            $method_getEnableDefaultFWP_13 = PollingRmiInterface.class.getMethod("getEnableDefaultFWP", new Class[0]);
        }
        catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }

    /**
     * Leaves the inherited ref unset, yet every remote method dereferences this.ref, so a stub
     * built this way only works once a ref has been supplied, as happens when a serialized
     * RemoteObject is read back.
     */
    public PollingRmiServer_Stub() {
    }

    /**
     * Normal construction: the given RemoteRef carries the link to the server object and is kept
     * by RemoteObject as ref for all later calls.
     */
    public PollingRmiServer_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * On the method path the server's int arrives boxed, for example Integer 30, and is unboxed to
     * 30; a null result would throw NullPointerException at the unboxing. On the stream path the
     * same value is read with readInt.
     */
    public int getCycleDurationCP() throws RemoteException {
        try {
            if (useNewInvoke) {
                // No arguments, hence null; the long constant identifies this method to the remote
                // side and has to stay paired with $method_getCycleDurationCP_0.
                Object result = this.ref.invoke(this, $method_getCycleDurationCP_0, null, 870179411372009946L);

                return ((Integer) result).intValue();
            }
            // newCall opens the call with the operation index and interfaceHash; invoke then runs
            // it and leaves the reply ready on the call's input stream.
            RemoteCall call = this.ref.newCall(this, operations, 0, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // Reads exactly one int; if the reply is empty, readInt throws EOFException, an
                // IOException, which becomes UnmarshalException below and then leaves through the
                // RemoteException clause unchanged.
                int result = in.readInt();

                return result;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                // Runs whether the read succeeds or fails, so the remote reference can clean up or
                // reuse the connection behind the call.
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            // Unchecked exceptions, such as a ClassCastException from an unexpected reply type,
            // pass through as they are.
            throw e;
        } catch (RemoteException e) {
            // RemoteException, including the UnmarshalException built above, is caught ahead of
            // the generic clause, which would otherwise swallow it, and is rethrown unchanged.
            throw e;
        } catch (Exception e) {
            // Reached only for checked exceptions other than RemoteException, which newCall and
            // invoke are declared able to throw; wrapping in UnexpectedException, itself a
            // RemoteException, keeps the method within its throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Mirrors getCycleDurationCP; only the cached Method, its long constant and the stream-path
     * operation index differ, and those three belong together.
     */
    public int getCycleDurationSP() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getCycleDurationSP_1, null, 7373973308307536183L);

                return ((Integer) result).intValue();
            }
            RemoteCall call = this.ref.newCall(this, operations, 1, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                int result = in.readInt();

                return result;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getCycleDurationTLP() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getCycleDurationTLP_2, null, 6792579858634705400L);

                return ((Integer) result).intValue();
            }
            // The stream path passes index 2 while the method path uses
            // $method_getCycleDurationTLP_2; both must lead to the same server method.
            RemoteCall call = this.ref.newCall(this, operations, 2, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();

                int result = in.readInt();

                return result;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getCycleDurationFWP() throws RemoteException {
        try {
            if (useNewInvoke) {
                // The Method field for the FWP variant is looked up last in the static
                // initializer, after updatePollingDef, and its suffix 11 matches the stream-path
                // index below.
                Object result = this.ref.invoke(this, $method_getCycleDurationFWP_11, null, 5360950524850214848L);

                return ((Integer) result).intValue();
            }
            RemoteCall call = this.ref.newCall(this, operations, 11, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                int result = in.readInt();

                return result;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * String replies travel as serialized objects, so the stream path uses readObject and must
     * also handle ClassNotFoundException; a null String from the server comes back as null on
     * either path rather than failing.
     */
    public String getCycleUnitCP() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getCycleUnitCP_3, null, -6633816271770687732L);

                return ((String) result);
            }
            RemoteCall call = this.ref.newCall(this, operations, 3, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object result = in.readObject();

                // If the reply holds anything other than a String or null, the cast throws
                // ClassCastException, which the outer clause passes through unchanged.
                return ((String) result);
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                // Both read failures get the same UnmarshalException message, so only the wrapped
                // cause tells them apart.
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getCycleUnitSP() throws RemoteException {
        try {
            if (useNewInvoke) {
                // Same String handling as getCycleUnitCP; only the Method handle, the constant and
                // the index differ.
                Object result = this.ref.invoke(this, $method_getCycleUnitSP_4, null, 6391174359712579150L);

                return ((String) result);
            }
            RemoteCall call = this.ref.newCall(this, operations, 4, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object result = in.readObject();

                return ((String) result);
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getCycleUnitTLP() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getCycleUnitTLP_5, null, 8649837369228215963L);

                return ((String) result);
            }
            RemoteCall call = this.ref.newCall(this, operations, 5, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object result = in.readObject();

                return ((String) result);
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getCycleUnitFWP() throws RemoteException {
        try {
            if (useNewInvoke) {
                // The method path casts the returned Object directly; no stream reading or done
                // call is involved there.
                Object result = this.ref.invoke(this, $method_getCycleUnitFWP_12, null, 766503089663049125L);

                return ((String) result);
            }
            RemoteCall call = this.ref.newCall(this, operations, 12, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object result = in.readObject();

                return ((String) result);
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Boolean replies follow the int pattern: unboxed from Boolean on the method path and read
     * with readBoolean on the stream path, so a server value of true arrives as Boolean.TRUE and
     * is returned as true.
     */
    public boolean getEnableDefaultCP() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getEnableDefaultCP_6, null, -3794908601569536097L);

                return ((Boolean) result).booleanValue();
            }
            RemoteCall call = this.ref.newCall(this, operations, 6, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // A single byte-sized primitive read; there is no ClassNotFoundException to
                // handle, unlike the String getters.
                boolean result = in.readBoolean();

                return result;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean getEnableDefaultSP() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getEnableDefaultSP_7, null, 1531799967225313537L);

                return ((Boolean) result).booleanValue();
            }
            RemoteCall call = this.ref.newCall(this, operations, 7, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                boolean result = in.readBoolean();

                return result;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean getEnableDefaultTLP() throws RemoteException {
        try {
            if (useNewInvoke) {
                // Negative constants are valid here; the value is only passed through to invoke
                // and never interpreted by this class.
                Object result = this.ref.invoke(this, $method_getEnableDefaultTLP_8, null, -7739276871970469234L);

                return ((Boolean) result).booleanValue();
            }
            RemoteCall call = this.ref.newCall(this, operations, 8, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                boolean result = in.readBoolean();

                return result;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean getEnableDefaultFWP() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getEnableDefaultFWP_13, null, -5441062097494685673L);

                return ((Boolean) result).booleanValue();
            }
            RemoteCall call = this.ref.newCall(this, operations, 13, interfaceHash);

            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                boolean result = in.readBoolean();

                return result;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns nothing, but still makes a full round trip, so a server-side failure surfaces as an
     * exception from invoke.
     */
    public void getPollingDef() throws RemoteException {
        try {
            if (useNewInvoke) {
                // The Object returned by invoke is ignored because there is no result to hand
                // back.
                this.ref.invoke(this, $method_getPollingDef_9, null, 6249330434408866864L);
                return;
            }
            RemoteCall call = this.ref.newCall(this, operations, 9, interfaceHash);

            this.ref.invoke(call);
            // Nothing is read from the reply, so the call is released right after invoke returns.
            this.ref.done(call);

            return;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends twelve values in the fixed order of its parameters: four booleans, four ints, then
     * four Strings. The receiver decodes them by position, so the order in the signature, in the
     * boxed array and in the stream writes must stay identical.
     */
    public void updatePollingDef(boolean enableDefaultCP, boolean enableDefaultSP, boolean enableDefaultTLP, boolean enableDefaultFWP, int cycleDurationCP, int cycleDurationSP, int cycleDurationTLP, int cycleDurationFWP, String cycleUnitCP, String cycleUnitSP, String cycleUnitTLP, String cycleUnitFWP) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The primitives are boxed because invoke takes an Object[]; the Strings go into
                // the array as they are.
                this.ref.invoke(this, $method_updatePollingDef_10, new Object[] { new Boolean(enableDefaultCP), new Boolean(enableDefaultSP), new Boolean(enableDefaultTLP), new Boolean(enableDefaultFWP), new Integer(cycleDurationCP), new Integer(cycleDurationSP), new Integer(cycleDurationTLP), new Integer(cycleDurationFWP), cycleUnitCP, cycleUnitSP, cycleUnitTLP, cycleUnitFWP }, -3712727926302454159L);
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 10, interfaceHash);
                try {
                    // The arguments are written into the call's output stream after newCall and
                    // before invoke, since invoke is what sends the call.
                    ObjectOutput out = call.getOutputStream();
                    out.writeBoolean(enableDefaultCP);
                    out.writeBoolean(enableDefaultSP);
                    out.writeBoolean(enableDefaultTLP);
                    out.writeBoolean(enableDefaultFWP);
                    out.writeInt(cycleDurationCP);
                    out.writeInt(cycleDurationSP);
                    out.writeInt(cycleDurationTLP);
                    out.writeInt(cycleDurationFWP);
                    // The Strings go through writeObject, so a null is accepted and sent as a null
                    // reference, while the ints and booleans use fixed-size primitive writes.
                    out.writeObject(cycleUnitCP);
                    out.writeObject(cycleUnitSP);
                    out.writeObject(cycleUnitTLP);
                    out.writeObject(cycleUnitFWP);                    
                }
                catch (IOException e) {
                    // MarshalException is a RemoteException, so a write failure reaches the caller
                    // through the RemoteException clause without invoke ever running.
                    throw new MarshalException("error marshalling arguments", e);
                }
                this.ref.invoke(call);
                // Releases the call once invoke has returned; there is no reply value to read.
                this.ref.done(call);
            }
            return;

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns false on every call without contacting the server.
     */
    public boolean isPollingInPause() {
        return false;
    }

    /**
     * Does nothing and contacts no server; the passed flag is dropped.
     */
    public void setPollingInPause(boolean pollingInPause) {
    }

    /**
     * Also a no-op on the client side; isDiscoveryRunning is ignored.
     */
    public void setDiscoveryState(boolean isDiscoveryRunning) {
    }
}
