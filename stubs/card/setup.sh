#!/bin/bash
# Stand-in for the smart card: a SoftHSM2 token, made afresh in DIR on each run.
# Usage: bash stubs/card/setup.sh DIR
# Makes DIR/softhsm2.conf, DIR/tokens, DIR/lib/libakisp11.so (-> the SoftHSM2 module) and one
# token "TEST" (SO PIN 123456, user PIN 1234) holding, by CKA_ID:
#   09 "Test CA"      certificate only (keyCertSign, so the code leaves it out)
#   01 "Test User"    key + certificate, /CN=Test User/serialNumber=12345678901, issued by Test CA
#   02 "Test User B"  key + certificate, /CN=Test User B/serialNumber=12345678901, self-signed
#   03 "Company Seal" key + certificate, no serialNumber, issued by Test CA
#   0d "Added Cert"   key only; its certificate DIR/dk.cer is the file SmartCard.AddCertificate adds
# Each certificate's DER is written to DIR/ca.der, DIR/01.der, DIR/02.der, DIR/03.der, and one
# not on the token to DIR/dk.cer ("Added Cert", keyEncipherment only, so once added it is never
# offered for signing). Keys are made here with openssl; none is kept outside the token.
set -euo pipefail

MODULE=/usr/lib/softhsm/libsofthsm2.so
rm -rf "$1"
mkdir -p "$1/tokens" "$1/lib" "$1/work"
D=$(cd "$1" && pwd)
W=$D/work
trap 'rm -rf "$W"' EXIT

# Runs a command quietly, showing its output only when it fails.
q() { local out; out=$("$@" 2>&1) || { echo "$out" >&2; return 1; }; }

cat > "$D/softhsm2.conf" <<EOF
directories.tokendir = $D/tokens
objectstore.backend = file
log.level = ERROR
slots.removable = false
EOF
export SOFTHSM2_CONF=$D/softhsm2.conf
ln -s "$MODULE" "$D/lib/libakisp11.so"

q softhsm2-util --init-token --free --label TEST --so-pin 123456 --pin 1234

LEAF=(-addext "basicConstraints=critical,CA:FALSE")
# cert NAME SUBJECT DAYS KEYUSAGE [openssl req options]: key W/NAME.key, certificate D/NAME.der
cert() {
    local name=$1 subj=$2 days=$3 ku=$4
    shift 4
    q openssl req -x509 -newkey rsa:2048 -nodes -sha256 -keyout "$W/$name.key" -out "$W/$name.pem" \
        -days "$days" -subj "$subj" -addext "keyUsage=critical,$ku" "$@"
    q openssl x509 -in "$W/$name.pem" -outform DER -out "$D/$name.der"
}
# store ID LABEL: the key pair and the certificate D/ID.der on the token under CKA_ID ID
store() {
    storekey "$1" "$1" "$2"
    storecert "$1" "$1" "$2"
}
# storekey NAME ID LABEL: the key pair W/NAME.key on the token under CKA_ID ID
storekey() {
    q openssl pkcs8 -topk8 -nocrypt -in "$W/$1.key" -out "$W/$1.p8"
    q softhsm2-util --import "$W/$1.p8" --token TEST --label "$3" --id "$2" --pin 1234
}
storecert() {
    q pkcs11-tool --module "$MODULE" --token-label TEST --login --pin 1234 \
        --write-object "$D/$1.der" --type cert --id "$2" --label "$3"
}

CA=(-CA "$W/ca.pem" -CAkey "$W/ca.key")
cert ca "/CN=Test CA" 3650 "digitalSignature,keyCertSign,cRLSign" -addext "basicConstraints=critical,CA:TRUE"
cert 01 "/CN=Test User/serialNumber=12345678901" 365 "digitalSignature,nonRepudiation" "${LEAF[@]}" "${CA[@]}"
cert 02 "/CN=Test User B/serialNumber=12345678901" 730 "digitalSignature,nonRepudiation" "${LEAF[@]}"
cert 03 "/CN=Company Seal" 365 "digitalSignature" "${LEAF[@]}" "${CA[@]}"
cert dk "/CN=Added Cert" 365 "keyEncipherment" "${LEAF[@]}"
mv "$D/dk.der" "$D/dk.cer"

storecert ca 09 "Test CA"
store 01 "Test User"
store 02 "Test User B"
store 03 "Company Seal"
storekey dk 0d "Added Cert"
