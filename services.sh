#!/usr/bin/env bash
# Starts what the program needs: MariaDB with the schema, and the thesaurus stand-in
# (stubs/thesaurus) on 127.0.0.1 at port THESAURUS_PORT (8089, as in pom.xml). Safe to run twice.
set -e
cd "$(dirname "$0")"
port=${THESAURUS_PORT:-8089}
if ! command -v mariadbd >/dev/null; then
    apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb < src/main/resources/schema.sql
if ! (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; then
    mvn -B -q -f stubs/thesaurus compile
    nohup mvn -B -q -f stubs/thesaurus exec:java -Dexec.args=$port > stubs/thesaurus/target/thesaurus.log 2>&1 &
    for i in $(seq 120); do
        (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && exit 0
        sleep 1
    done
    echo "the thesaurus stand-in did not start: see stubs/thesaurus/target/thesaurus.log" >&2
    exit 1
fi
