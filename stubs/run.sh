#!/usr/bin/env bash
# Starts a class of the project (or of its examples and stand-ins) the way the README shows: with the
# SoftHSM2 card, the JSObject stand-in (the JDK's jdk.jsobject is left out), the cmd.exe stand-in first
# on the PATH, and the JVM's proxy setting pointed at the service stand-ins on 127.0.0.1:$SERVICES_PORT.
set -e
cd "$(dirname "$0")/.."
[ -f target/classpath.txt ] && [ -d target/classes ] || mvn -B -q -DskipTests compile
[ -f target/card/softhsm2.conf ] || bash stubs/card/setup.sh target/card
export SOFTHSM2_CONF="$PWD/target/card/softhsm2.conf" PATH="$PWD/stubs/bin:$PATH"
exec java --limit-modules java.se,jdk.httpserver,jdk.unsupported,jdk.charsets,jdk.localedata \
    -Djna.library.path="$PWD/target/card/lib" -Dcard.dir="$PWD/target/card" \
    -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="${SERVICES_PORT:-8099}" \
    -cp "target/classes:$(cat target/classpath.txt)" "$@"
